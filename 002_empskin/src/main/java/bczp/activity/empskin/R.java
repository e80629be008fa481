package bczp.activity.empskin;

public final class R {
    private R() {}
    
    public static final class color {
        private color() {}
        
        public static final int main_navigate_color = 0x7f010000;
        public static final int navigate_tab_normal_text_color = 0x7f010001;
        public static final int navigate_tab_selected_text_color = 0x7f010002;
    }
    
    public static final class drawable {
        private drawable() {}
        
        public static final int ic_app_circle_select = 0x7f020000;
        public static final int ic_app_circle_unselect = 0x7f020001;
        public static final int ic_app_discover_select = 0x7f020002;
        public static final int ic_app_discover_unselect = 0x7f020003;
        public static final int ic_app_home_select = 0x7f020004;
        public static final int ic_app_home_unselect = 0x7f020005;
        public static final int ic_app_im_select = 0x7f020006;
        public static final int ic_app_im_unselect = 0x7f020007;
        public static final int ic_app_personal_select = 0x7f020008;
        public static final int ic_app_personal_unselect = 0x7f020009;
    }
}
