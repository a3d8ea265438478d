/*
 * Wraps NewTimerBusiness requests that create, read, switch on or off, update and delete timers
 * for single devices and device groups. It turns their asynchronous Business.ResultListener
 * results into the SDK's callback interfaces. Many public methods come in pairs. The first looks
 * devId up in TuyaUser's device cache and picks TimerTypeEnum.DEVICE; failing that, it parses
 * devId as a long group id and picks DEVICE_GROUP. It then delegates to an overload that takes the
 * type explicitly. All requests share the one mBusiness created for each manager, and onDestroy
 * passes destruction on to it.
 */
package com.tuya.smart.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.timer.TimerTypeEnum;
import com.tuya.smart.android.timer.business.NewTimerBusiness;
import com.tuya.smart.android.timer.response.CategoryStatusBean;
import com.tuya.smart.android.timer.response.DpTimerListBean;
import com.tuya.smart.android.timer.response.DpTimerPointBean;
import com.tuya.smart.android.timer.response.ResposeMapper;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IGetDeviceTimerStatusCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Map;

public class TuyaTimerManager {

    /**
     * The business object shared by every request of this manager; it is created in the instance
     * initializer, before any constructor body runs.
     */
    private NewTimerBusiness mBusiness;

    {
        mBusiness = new NewTimerBusiness();
    }

    /**
     * Adapts a Boolean business result to IResultStatusCallback. A true result is reported as
     * success, while a false result or a request failure both report the response's error code and
     * message.
     */
    public class ResultBooleanListener implements Business.ResultListener<Boolean> {

        /**
         * May be null; both paths check it first, so a null callback silently discards the
         * outcome.
         */
        IResultStatusCallback callback;

        ResultBooleanListener(IResultStatusCallback listener) {
            callback = listener;
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
            if (callback != null) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
            if (callback != null) {
                if (bizResult) {
                    callback.onSuccess();
                } else {
                    // A request that completed but returned false is still reported through
                    // onError, with whatever code and message the response carries.
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }
        }
    }

    /**
     * 新增定时器任务
     *
     * @param timerName  定时器名称
     * @param devId      设备id
     * @param loops      循环规则
     * @param insturct   指令
     * @param listener   回调
     */
    public void addTimer(String timerName, String devId, String loops, String insturct, IResultStatusCallback listener) {

        // Argument order differs: mBusiness takes devId before timerName, the reverse of this
        // method's parameter order.
        mBusiness.addTimer(devId, timerName, loops, insturct, new ResultBooleanListener(listener));

    }

    /**
     * 新增定时器任务
     *
     * @param timerName  定时器名称
     * @param devId      设备id
     * @param loops      循环规则
     * @param dpId       dp点id
     * @param time       定时器时间
     * @param listener   定时器添加回调
     */
    @Deprecated
    public void addTimerWithTask(String timerName, String devId, String loops, String dpId,
                                 String time, IResultStatusCallback listener) {

        // Chooses the timer type: a devId found in the device cache is a single device; otherwise
        // it must be a numeric group id.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            // Long.valueOf throws NumberFormatException when devId is neither a cached device nor
            // a decimal number, for example a non-numeric id that is not in the cache.
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                // When devId is neither a known device nor a known group, the method returns
                // without calling the listener, so the caller receives no callback at all.
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        // Sends dpId and time as separate values, with true passed as the flag argument. The JSON
        // result body is ignored, so any response that is not a failure counts as success.
        mBusiness.addTimer(devId, timerName, loops, dpId, time, true, timerTypeEnum, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                // Unlike ResultBooleanListener, this listener has no null check, so listener must
                // be non-null.
                listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                listener.onSuccess();
            }
        });
    }

    /**
     * 新增定时器任务
     *
     * @param timerName   定时器名称
     * @param devId       设备id
     * @param loops       循环规则
     * @param insturctMap dp指令
     * @param time        定时器时间
     * @param listener    定时器添加回调
     */
    public void addTimerWithTask(String timerName, String devId, String loops, Map<String, Object> insturctMap,
                                 String time, IResultStatusCallback listener) {

        // Same device-or-group resolution as the other overloads. A missing group ends the call
        // silently, and a non-numeric uncached id throws.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        // Wraps the single time and instruction map into a one-element list of DpTimerPointBean.
        // fastjson then serialises it, so the request carries a JSON array with exactly one point.
        ArrayList<DpTimerPointBean> timerPointBeans = new ArrayList<>();
        timerPointBeans.add(new DpTimerPointBean(time, insturctMap));

        // Delegates to the typed addTimer overload, reusing the type resolved above so the lookup
        // is not repeated.
        addTimer(timerName, devId, loops, JSONObject.toJSONString(timerPointBeans), timerTypeEnum, listener);
    }

    /**
     * 新增定时器任务
     *
     * @param timerName     定时器名称
     * @param devId         设备id
     * @param loops         循环规则
     * @param insturct      指令
     * @param timerTypeEnum 设备类型，DEVICE：单设备，DEVICE_GROUP：群组
     * @param listener      定时器添加回调
     */
    public void addTimer(String timerName, String devId, String loops, String insturct,
                         TimerTypeEnum timerTypeEnum, IResultStatusCallback listener) {

        // The JSON result body is discarded; onSuccess only means the request did not fail, and
        // listener must be non-null.
        mBusiness.addTimer(devId, timerName, loops, insturct, timerTypeEnum, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                listener.onSuccess();
            }
        });
    }

    /**
     * 获取设备下定时器开启或关闭的状态
     *
     * @param gwId     设备id
     * @param listener 回调
     */
    public void getTimerTaskStatusWithDeviceId(String gwId, final IGetDeviceTimerStatusCallback listener) {

        // gwId goes straight to the request with no device-or-group lookup. On success,
        // ResposeMapper.timerTaskList converts the category list before the callback sees it.
        mBusiness.getCategoryTimerTaskStatus(gwId, new Business.ResultListener<ArrayList<CategoryStatusBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CategoryStatusBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CategoryStatusBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onSuccess(ResposeMapper.timerTaskList(bizResult));
                }
            }
        });
    }

    /**
     * 设定时器开启或关闭的状态
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param isOpen    true: 开启；false: 关闭
     * @param callback  回调
     */
    @Deprecated
    public void operateTimerInTask(String timerName, String devId, boolean isOpen, IResultStatusCallback callback) {

        // The boolean form reuses ResultBooleanListener, so a false server result is reported
        // through onError, not onSuccess.
        mBusiness.updateCategoryTimerTaskStatus(timerName, devId, isOpen, new ResultBooleanListener(callback));
    }

    /**
     * 设定时器开启或关闭的状态
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param isOpen    状态
     * @param callback  回调
     */
    public void operateTimerInTask(String timerName, String devId, int isOpen, IResultStatusCallback callback) {

        // The int isOpen value is passed through unchecked; any range rule is left to the business
        // layer.
        mBusiness.updateCategoryTimerTaskStatus(timerName, devId, isOpen, new ResultBooleanListener(callback));
    }

    /**
     * 操作子定时器
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param timerId   定时器id
     * @param isOpen    true: 开启；false: 关闭
     * @param callback  回调
     */
    public void operateTimer(String timerName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback) {

        // Resolves the type the same way as addTimerWithTask. Unknown ids end the call with no
        // callback, and non-numeric uncached ids throw.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        // Delegates to the typed overload, so both forms send the same request once the type is
        // known.
        operateTimer(timerName, devId, timerId, isOpen, timerTypeEnum, callback);
    }

    /**
     * 操作子定时器
     *
     * @param timerName     定时器名称
     * @param devId         设备id
     * @param timerId       定时器id
     * @param isOpen        true: 开启；false: 关闭
     * @param timerTypeEnum 设备类型，DEVICE：单设备，DEVICE_GROUP：群组
     * @param callback      回调
     */
    public void operateTimer(String timerName, String devId, String timerId, boolean isOpen, TimerTypeEnum timerTypeEnum, IResultStatusCallback callback) {

        // devId is passed first and timerName second; a false result is reported as an error by
        // ResultBooleanListener.
        mBusiness.updateTimerTaskStatus(devId, timerName, timerId, isOpen, timerTypeEnum, new ResultBooleanListener(callback));
    }

    /**
     * 删除定时器任务
     *
     * @param timerName  定时器名称
     * @param devId      设备id
     * @param timerId    定时器id
     * @param callback   回调
     */
    public void removeTimer(String timerName, String devId, String timerId, IResultStatusCallback callback) {
        // Same device-or-group resolution; if neither matches, no removal is requested and
        // callback is never called.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        removeTimer(timerName, devId, timerId, timerTypeEnum, callback);
    }

    /**
     * Deletes the timer named by timerId within the task timerName, using the caller's type
     * without any cache lookup.
     */
    public void removeTimer(String timerName, String devId, String timerId, TimerTypeEnum timerTypeEnum, IResultStatusCallback callback) {

        // Passing the wrong type for devId is not detected here; the request is sent with whatever
        // timerTypeEnum the caller gave.
        mBusiness.removeTimerTask(devId, timerName, timerId, timerTypeEnum, new ResultBooleanListener(callback));
    }

    /**
     * 修改子定时器任务
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param timerId   定时器id
     * @param dpId      dp点id
     * @param loops     循环规则
     * @param time      定时器时间
     * @param isOpen    true: 开启；false: 关闭
     * @param callback  回调
     */
    @Deprecated
    public void updateTimerStatus(String timerName, String devId, String timerId, String dpId,
                                  String loops, String time, boolean isOpen, IResultStatusCallback callback) {
        // Same resolution rules as the other overloads; a missing group returns silently.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        // The deprecated form sends dpId, loops, time and isOpen as separate values. The JSON
        // reply is ignored, and callback must be non-null.
        mBusiness.updateTimerTask(devId, timerName, timerId, dpId, loops, time, isOpen, timerTypeEnum, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /**
     * 修改子定时器任务
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param timerId   定时器id
     * @param loops     循环规则
     * @param insturct  指令
     * @param callback  回调
     */
    public void updateTimerStatus(String timerName, String devId, String timerId, String loops,
                                  String insturct, IResultStatusCallback callback) {

        // Resolves the type, then forwards to the typed overload; unknown ids produce no callback.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        updateTimerStatus(timerName, devId, timerId, loops, insturct, timerTypeEnum, callback);
    }

    /**
     * 修改子定时器任务
     *
     * @param timerName     定时器名称
     * @param devId         设备id
     * @param timerId       定时器id
     * @param loops         循环规则
     * @param insturct      指令
     * @param timerTypeEnum 设备类型，DEVICE：单设备，DEVICE_GROUP：群组
     * @param callback      回调
     */
    public void updateTimerStatus(String timerName, String devId, String timerId, String loops,
                                  String insturct, TimerTypeEnum timerTypeEnum, IResultStatusCallback callback) {

        // Sends loops and the instruction string for timerId. The result body is discarded, and
        // callback must be non-null.
        mBusiness.updateTimerTask(devId, timerName, timerId, loops, insturct, timerTypeEnum, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, JSONObject bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }

    /**
     * 获取定时器任务
     *
     * @param timerName 定时器名称
     * @param devId     设备id
     * @param listener  回调
     */
    public void getTimerWithTask(String timerName, String devId, final IGetTimerWithTaskCallback listener) {

        // Same device-or-group resolution before fetching; a missing group means the listener is
        // never called.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        getTimerWithTask(timerName, devId, timerTypeEnum, listener);
    }

    /**
     * 获取定时器任务
     *
     * @param timerName     定时器名称
     * @param devId         设备id
     * @param timerTypeEnum 设备类型，DEVICE：单设备，DEVICE_GROUP：群组
     * @param listener      回调
     */
    public void getTimerWithTask(final String timerName, String devId,  TimerTypeEnum timerTypeEnum, final IGetTimerWithTaskCallback listener) {

        // Fetches the timers of one named task. On success, the DpTimerListBean passes through
        // ResposeMapper.timerTask before reaching the listener, and a null listener drops both
        // outcomes.
        mBusiness.getCategoryTimerList(devId, timerName, timerTypeEnum, new Business.ResultListener<DpTimerListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DpTimerListBean bizResult, String apiName) {
                if (listener != null) {
                    listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DpTimerListBean bizResult, String apiName) {
                if (listener != null) {
                    listener.onSuccess(ResposeMapper.timerTask(bizResult));
                }
            }
        });
    }

    /**
     * 获取所有定时器任务
     *
     * @param devId    设备id
     * @param listener 回调
     */
    public void getAllTimerWithDeviceId(String devId, final IGetAllTimerWithDevIdCallback listener) {

        // Same resolution rules; if devId names neither a cached device nor a known group, nothing
        // is requested.
        DeviceBean device = TuyaUser.getDeviceInstance().getDev(devId);

        TimerTypeEnum timerTypeEnum;

        if (device != null) {
            timerTypeEnum = TimerTypeEnum.DEVICE;
        } else {
            GroupBean group = TuyaUser.getDeviceInstance().getGroupBean(Long.valueOf(devId));
            if (group == null) {
                return;
            }
            timerTypeEnum = TimerTypeEnum.DEVICE_GROUP;
        }

        getAllTimerWithDeviceId(devId, timerTypeEnum, listener);
    }

    /**
     * 获取所有定时器任务
     *
     * @param devId         设备id
     * @param timerTypeEnum 设备类型，DEVICE：单设备，DEVICE_GROUP：群组
     * @param listener      回调
     */
    public void getAllTimerWithDeviceId(String devId, TimerTypeEnum timerTypeEnum, final IGetAllTimerWithDevIdCallback listener) {

        // Fetches every timer task for devId. On success, ResposeMapper.timerTaskArrayList
        // converts the list, and a null listener is tolerated.
        mBusiness.getAllTimerTask(devId, timerTypeEnum, new Business.ResultListener<ArrayList<DpTimerListBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DpTimerListBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DpTimerListBean> bizResult, String apiName) {
                if (listener != null) {
                    listener.onSuccess(ResposeMapper.timerTaskArrayList(bizResult));
                }
            }
        });
    }

    /**
     * Passes destruction on to the shared business object that every request in this manager uses.
     */
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.onDestroy();
        }
    }
}
