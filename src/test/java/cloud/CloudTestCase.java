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
 * Starts the cloud stand-in on this machine and points the app at it before the app starts; each
 * test begins with the cloud's seeded state, and the app's start loads the user and devices afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTestCase {

    protected static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new CloudServer(0);
        // The app reads this on each request; a test that points it elsewhere must set it back to
        // cloud.url().
        System.setProperty("tuya.cloud.url", cloud.url());
    }

    @Before
    public void resetCloud() throws Exception {
        // Tests may change cloud.data(), so each one starts again from the seeded state.
        cloud.reset();
    }

    @After
    public void forgetAppState() {
        // Both are cleared so the next test waits for the start to load the user and devices
        // again.
        TuyaSmartUserManager.getInstance().setUser(null);
        TuyaUser.getDeviceInstance().setDevList(null);
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    /** Runs the main looper until done holds. */
    protected static void await(BooleanSupplier done) {
        // Gives up after 10 seconds with a "timed out" failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs callbacks posted to the main thread; the yield lets the network threads make
            // progress.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
