/*
 * Seven menu ids on consecutive values, 2131623936 to 2131623942, in name order; as compile-time
 * constants they are copied into callers when those are compiled.
 */
package app.fakecall;

/**
 * Id dei menu utilizzati nell'applicazione
 *
 */
public final class MenuIds {
   public static final int main_menu = 2131623936;
   public static final int menu_add_voice = 2131623937;
   public static final int menu_add_voice_bottom_navigation = 2131623938;
   public static final int menu_device_sections = 2131623939;
   public static final int menu_select_devices = 2131623940;
   public static final int navigation_menu = 2131623941;
   public static final int schedule_menu = 2131623942;
}
