package com.elrobex;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int text_color = 2131100406;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int aan_placeholder = 2131230726;
        public static int at5_placeholder = 2131230867;
        public static int ic_aan_notification = 2131231006;
        public static int ic_at5_notification = 2131231007;
        public static int ic_gooi_notification = 2131231015;
        public static int ic_nh_notification = 2131231024;
        public static int ic_notification_weeff = 2131231025;
        public static int nh_placeholder = 2131231133;
        public static int notification_tag_aan = 2131231148;
        public static int notification_tag_at5 = 2131231149;
        public static int notification_tag_nh = 2131231150;
        public static int notification_tag_weeff = 2131231151;
        public static int weeff_placeholder = 2131231169;
    }

    public static final class font {
        private font() {
        }

        public static int ubuntu = 2131296272;
    }

    public static final class id {
        private id() {
        }

        public static int notification_large_description = 2131362176;
        public static int notification_large_image = 2131362177;
        public static int notification_large_location_text = 2131362178;
        public static int notification_large_text = 2131362179;
        public static int notification_small_description = 2131362182;
        public static int notification_small_image = 2131362183;
        public static int notification_small_title = 2131362184;
    }

    public static final class layout {
        private layout() {
        }

        public static int notification_large = 2131558523;
        public static int notification_small = 2131558526;
    }

    public static final class raw {
        private raw() {
        }

        public static int nh_push_sound = 2131755011;
    }
}
