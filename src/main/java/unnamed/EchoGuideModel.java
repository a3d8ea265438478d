/*
 * Model for the Echo guide screen that adds nothing to BaseModel beyond handing it the context and
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.android.mvp.model.BaseModel;

public class EchoGuideModel extends BaseModel {

    public EchoGuideModel(Context context, Handler handler) {
        super(context, handler);
    }
}
