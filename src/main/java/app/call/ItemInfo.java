package app.call;

public class ItemInfo {
    public int iconResId;
    public int labelResId;
    public int position;
    public Class targetClass;

    /**
     * Argument order is device id, name string, preview drawable, activity class: iconResId holds
     * the device id and position the preview drawable.
     */
    public ItemInfo(int drawableId, int stringId, int position, Class cls) {
        this.iconResId = drawableId;
        this.position = position;
        this.labelResId = stringId;
        this.targetClass = cls;
    }
}
