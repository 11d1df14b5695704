// Stand-in for the activity-result contract a registered launcher is built with (also the app's keyboard helper's home).
package com.bumptech.glide;

public class AppUtils {
}
