package c.i.f;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base that knows the remove-ads product: subclasses name the next screen, the purchase
 * request code, the licence key that verifies purchases and the product id.
 */
public abstract class b extends AppCompatActivity {

    public abstract Class getNextActivity();

    public abstract int getRequestCode();

    public abstract String getPublicKey();

    public abstract String getRemoveAdProductId();
}
