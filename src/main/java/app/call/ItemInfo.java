package app.call;

public class ItemInfo {
    public int iconResId;
    public int labelResId;
    public int position;
    public Class targetClass;

    /**
     * Argument order is icon, label, position, class; both ids are resource ids.
     */
    public ItemInfo(int drawableId, int stringId, int position, Class cls) {
        this.iconResId = drawableId;
        this.position = position;
        this.labelResId = stringId;
        this.targetClass = cls;
    }
}
