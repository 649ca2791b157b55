package com.xw.repo;

public final class R {

    public static final class drawable {
        public static final int x_et_svg_ic_clear_24dp = 2130837983;
        public static final int x_et_svg_ic_hide_password_24dp = 2130837984;
        public static final int x_et_svg_ic_show_password_24dp = 2130837985;
    }

    public static final class attr {
        public static final int x_clearDrawable = 2130772768;
        public static final int x_disableClear = 2130772767;
        public static final int x_disableEmoji = 2130772771;
        public static final int x_hidePwdDrawable = 2130772770;
        public static final int x_separator = 2130772766;
        public static final int x_showPwdDrawable = 2130772769;
    }

    public static final class styleable {
        public static final int[] XEditText = new int[]{2130772766, 2130772767, 2130772768, 2130772769, 2130772770, 2130772771};
        public static final int XEditText_x_clearDrawable = 2;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 5;
        public static final int XEditText_x_hidePwdDrawable = 4;
        public static final int XEditText_x_separator = 0;
        public static final int XEditText_x_showPwdDrawable = 3;
    }

    public static final class string {
        public static final int app_name = 2131230791;
    }
}
