package q.rorbin.verticaltablayout;

public final class R {

    public static final class attr {
        public static final int indicator_color = 2130772754;
        public static final int indicator_corners = 2130772756;
        public static final int indicator_gravity = 2130772757;
        public static final int indicator_width = 2130772755;
        public static final int tab_height = 2130772760;
        public static final int tab_margin = 2130772758;
        public static final int tab_mode = 2130772759;
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout = new int[]{2130772754, 2130772755, 2130772756, 2130772757, 2130772758, 2130772759, 2130772760};
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 2;
        public static final int VerticalTabLayout_indicator_gravity = 3;
        public static final int VerticalTabLayout_indicator_width = 1;
        public static final int VerticalTabLayout_tab_height = 6;
        public static final int VerticalTabLayout_tab_margin = 4;
        public static final int VerticalTabLayout_tab_mode = 5;
    }

    public static final class color {
        public static final int colorAccent = 2131558400;
        public static final int colorPrimary = 2131558401;
        public static final int colorPrimaryDark = 2131558402;
    }

    public static final class drawable {
        public static final int man_01_none = 2130837749;
        public static final int man_01_pressed = 2130837750;
        public static final int man_02_none = 2130837751;
        public static final int man_02_pressed = 2130837752;
        public static final int man_03_none = 2130837753;
        public static final int man_03_pressed = 2130837754;
        public static final int man_04_none = 2130837755;
        public static final int man_04_pressed = 2130837756;
    }

    public static final class id {
        public static final int fill = 2131689580;
        public static final int fixed = 2131689633;
        public static final int left = 2131689570;
        public static final int right = 2131689571;
        public static final int scrollable = 2131689634;
    }

    public static final class layout {
        public static final int item_qtabview = 2130968770;
    }

    public static final class string {
        public static final int app_name = 2131230791;
    }
}
