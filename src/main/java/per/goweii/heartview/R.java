package per.goweii.heartview;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int height = 2131230913;
        public static final int none = 2131231014;
        public static final int width = 2131231288;

        private id() {
        }
    }

    public static final class attr {
        public static final int heart_centerX = 2130903766;
        public static final int heart_centerY = 2130903767;
        public static final int heart_color = 2130903768;
        public static final int heart_edgeColor = 2130903769;
        public static final int heart_radius = 2130903770;
        public static final int heart_sizeBasic = 2130903771;
        public static final int heart_strokeColor = 2130903772;
        public static final int heart_strokeWidth = 2130903773;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] HeartView;
        public static final int HeartView_heart_centerX = 0;
        public static final int HeartView_heart_centerY = 1;
        public static final int HeartView_heart_color = 2;
        public static final int HeartView_heart_edgeColor = 3;
        public static final int HeartView_heart_radius = 4;
        public static final int HeartView_heart_sizeBasic = 5;
        public static final int HeartView_heart_strokeColor = 6;
        public static final int HeartView_heart_strokeWidth = 7;

        static {
            HeartView = new int[]{2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773};
        }

        private styleable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689526;

        private string() {
        }
    }
}
