package com.drarirel;

/**
 * Package/lib internal helper for resources
 */
public final class R {
    private R() {
        // This class is not publicly instantiable
    }
}
