package cloud;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.sdk.TuyaUser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Starts the cloud stand-in on this machine for a test class, with fresh state, and points the
 * app at it before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTestCase {

    protected static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudServer(0);
        System.setProperty("tuya.cloud.url", cloud.url());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Before
    public void resetCloud() throws Exception {
        cloud.reset();
    }

    /** Each test's app start loads the user and the devices afresh. */
    @After
    public void forgetAppState() {
        TuyaSmartUserManager.getInstance().setUser(null);
        TuyaUser.getDeviceInstance().setDevList(null);
    }

    /** Runs the main looper until done holds, as the app's main thread would. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
