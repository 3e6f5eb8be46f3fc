package com.nex3z.notificationbadge;

import anywheresoftware.b4a.BA;

public class R {
	public static final class layout {
		public static int notification_badge = BA.applicationContext.getResources().getIdentifier("notification_badge", "layout", BA.packageName);
	}
	public static final class id {
		public static int fl_container = BA.applicationContext.getResources().getIdentifier("fl_container", "id", BA.packageName);
		public static int iv_badge_bg = BA.applicationContext.getResources().getIdentifier("iv_badge_bg", "id", BA.packageName);
		public static int tv_badge_text = BA.applicationContext.getResources().getIdentifier("tv_badge_text", "id", BA.packageName);
		
	}
	public static final class styleable {
        public static int NotificationBadge_badgeTextColor = 0;
        public static int NotificationBadge_badgeTextSize = 1;
        public static int NotificationBadge_animationEnabled = 2;
        public static int NotificationBadge_animationDuration = 3;
        public static int NotificationBadge_badgeBackground = 4;
        public static int NotificationBadge_maxTextLength = 5;
        public static int NotificationBadge_ellipsizeText = 6;
        public static int [] NotificationBadge = {
	        BA.applicationContext.getResources().getIdentifier("badgeTextColor", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("badgeTextSize", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("animationEnabled", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("animationDuration", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("badgeBackground", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("maxTextLength", "attr", BA.packageName),
	        BA.applicationContext.getResources().getIdentifier("ellipsizeText", "attr", BA.packageName)
        };

    }
		
	
		
    
}
