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
        public static int NotificationBadge_badgeTextColor = BA.applicationContext.getResources().getIdentifier("NotificationBadge_badgeTextColor", "styleable", BA.packageName);
        public static int NotificationBadge_badgeTextSize = BA.applicationContext.getResources().getIdentifier("NotificationBadge_badgeTextSize", "styleable", BA.packageName);
        public static int NotificationBadge_animationEnabled = BA.applicationContext.getResources().getIdentifier("NotificationBadge_animationEnabled", "styleable", BA.packageName);
        public static int NotificationBadge_animationDuration = BA.applicationContext.getResources().getIdentifier("NotificationBadge_animationDuration", "styleable", BA.packageName);
        public static int NotificationBadge_badgeBackground = BA.applicationContext.getResources().getIdentifier("NotificationBadge_badgeBackground", "styleable", BA.packageName);
        public static int NotificationBadge_maxTextLength = BA.applicationContext.getResources().getIdentifier("NotificationBadge_maxTextLength", "styleable", BA.packageName);
        public static int NotificationBadge_ellipsizeText = BA.applicationContext.getResources().getIdentifier("NotificationBadge_ellipsizeText", "styleable", BA.packageName);
        public static int [] NotificationBadge = {
	        NotificationBadge_badgeTextColor,
	        NotificationBadge_badgeTextSize,
	        NotificationBadge_animationEnabled,
	        NotificationBadge_animationDuration,
	        NotificationBadge_badgeBackground,
	        NotificationBadge_maxTextLength,
	        NotificationBadge_ellipsizeText
        };

    }
		
	
		
    
}
