package app.call;

public class ItemInfo {
    public int deviceId;
    public int labelResId;
    public int previewResId;
    public Class targetClass;

    /**
     * Argument order is device id, name string, preview drawable, activity class.
     */
    public ItemInfo(int deviceId, int labelResId, int previewResId, Class targetClass) {
        this.deviceId = deviceId;
        this.previewResId = previewResId;
        this.labelResId = labelResId;
        this.targetClass = targetClass;
    }
}
