package com.galnorex.hairplucker;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int burstly_logo_transbg=0x7f020000;
        public static final int closebutton=0x7f020001;
        public static final int default_video_poster=0x7f020002;
        public static final int icon=0x7f020003;
    }
    public static final class id {
        public static final int game_gl_surfaceview=0x7f050001;
        public static final int mainAdView=0x7f050002;
        public static final int progress_indicator=0x7f050003;
        public static final int textField=0x7f050000;
    }
    public static final class layout {
        public static final int game_demo=0x7f030000;
        public static final int video_loading_progress=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
