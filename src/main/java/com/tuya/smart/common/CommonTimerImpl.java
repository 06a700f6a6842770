/*
 * Manages device timers by turning each call into a request to a named server API, sent
 * asynchronously through the shared business field. All five methods follow one pattern: put the
 * device id and device-type code into the post data, add the method's own fields, then have the
 * listener pass the error code and message, or a bare success, to the caller's callback. Only the
 * listing method reads the response body, converting the server bean into a TimerTask with a
 * category status and a list of Timer objects. No call order is needed, since the methods share no
 * state besides the request sender.
 */
package com.tuya.smart.common;

import com.tuya.sdk.timer.bean.CommonTimerInnerBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaCommonTimer;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.TimerTaskStatus;

import java.util.ArrayList;
import java.util.List;

public class CommonTimerImpl implements ITuyaCommonTimer {
   public static volatile ITuyaCommonTimer instance;
   /**
    * Request sender used by every method; each call issues an independent asynchronous request, so
    * results may arrive in any order relative to one another.
    */
   public TuyaBusiness2 business = new TuyaBusiness2();

   @Override
   public void addTimer(final TuyaTimerBuilder builder, final IResultCallback resultCallback) {
      // Creates a timer from the builder; the builder's task name is sent as the "category", which
      // is the grouping that the listing and category-status methods later query and switch.
      TuyaApiParams params = new ApiParams("tuya.m.clock.dps.add", "1.0");
      params.setSessionRequire(true);
      params.putPostData("bizId", builder.devId());
      params.putPostData("bizType", builder.deviceTimerTypeEnum().type);
      params.putPostData("loops", builder.loops());
      params.putPostData("category", builder.taskName());
      params.putPostData("status", builder.status());
      params.putPostData("actions", builder.actions());
      params.putPostData("isAppPush", builder.isAppPush());
      params.putPostData("aliasName", builder.aliasName());
      // The Boolean parsed from the response is not inspected, so any response the business layer
      // treats as successful reaches onSuccess with no payload.
      business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
         @Override
         public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            // A null callback makes the request fire-and-forget; failures are then silently
            // dropped.
            if (resultCallback != null) {
               resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
         }

         @Override
         public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onSuccess();
            }
         }
      });
   }

   @Override
   public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum deviceTypeEnum, final ITuyaDataCallback<TimerTask> dataCallback) {
      // Lists the timers of one category on one device and reshapes the response into a TimerTask.
      TuyaApiParams params = new ApiParams("tuya.m.clock.dps.list", "1.0");
      params.setSessionRequire(true);
      params.putPostData("bizId", devId);
      params.putPostData("bizType", deviceTypeEnum.type);
      params.putPostData("category", taskName);
      business.asyncRequest(params, CommonTimerInnerBean.class, new Business.ResultListener<CommonTimerInnerBean>() {
         @Override
         public void onFailure(BusinessResponse bizResponse, CommonTimerInnerBean timerInnerBean, String apiName) {
            if (dataCallback != null) {
               dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
         }

         @Override
         public void onSuccess(BusinessResponse bizResponse, CommonTimerInnerBean timerInnerBean, String apiName) {
            // When no callback is given, the response is not converted at all.
            if (dataCallback != null) {
               TimerTask timerTask = new TimerTask();
               String taskName = timerInnerBean.getCategory();
               int status = timerInnerBean.getCategoryStatus();
               TimerTaskStatus taskStatus = new TimerTaskStatus();
               // Only a category status of exactly 1 counts as open; any other value, for example
               // 0 or 2, yields a closed task.
               taskStatus.setIsOpen(status == 1);
               taskStatus.setTimerName(taskName);
               timerTask.setTimerTaskStatus(taskStatus);
               List<Timer> timerList = new ArrayList<>();
               // Each server timer entry becomes one Timer, kept in the order the response lists
               // them.
               for (CommonTimerInnerBean.TimersBean timersBean : timerInnerBean.getTimers()) {
                  Timer timer = new Timer();
                  timer.setAppPush(timersBean.isIsAppPush());
                  // Date and dpId are not filled from the response and are set to empty strings.
                  timer.setDate("");
                  timer.setDpId("");
                  timer.setLoops(timersBean.getLoops());
                  // The server's alias name is stored as the timer's remark.
                  timer.setRemark(timersBean.getAliasName());
                  timer.setStatus(timersBean.getStatus());
                  timer.setTime(timersBean.getTime());
                  // The id is turned into a string by concatenation, so an id of 42 becomes "42".
                  timer.setTimerId(timersBean.getId() + "");
                  // The timer's dps from the response become its value.
                  timer.setValue(timersBean.getDps());
                  timerList.add(timer);
               }
               timerTask.setTimerList(timerList);
               dataCallback.onSuccess(timerTask);
            }
         }
      });
   }

   @Override
   public void updateCategoryTimerStatus(String taskName, String devId, TimerDeviceTypeEnum deviceTypeEnum, TimerUpdateEnum updateEnum, final IResultCallback resultCallback) {
      // Switches a whole category of timers on a device at once, sending the update enum's
      // updateType as the new status.
      TuyaApiParams params = new ApiParams("tuya.m.clock.category.status.update", "1.0");
      params.setSessionRequire(true);
      params.putPostData("bizId", devId);
      params.putPostData("bizType", deviceTypeEnum.type);
      params.putPostData("category", taskName);
      params.putPostData("status", updateEnum.updateType);
      business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
         @Override
         public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
         }

         @Override
         public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onSuccess();
            }
         }
      });
   }

   @Override
   public void updateTimer(TuyaTimerBuilder builder, final IResultCallback resultCallback) {
      // Edits an existing timer identified by builder.timerId(); unlike addTimer no category is
      // sent, so the timer keeps the category the server already holds for it.
      TuyaApiParams params = new ApiParams("tuya.m.clock.dps.update", "1.0");
      params.setSessionRequire(true);
      params.putPostData("bizId", builder.devId());
      params.putPostData("bizType", builder.deviceTimerTypeEnum().type);
      params.putPostData("id", builder.timerId());
      params.putPostData("loops", builder.loops());
      params.putPostData("status", builder.status());
      params.putPostData("actions", builder.actions());
      params.putPostData("isAppPush", builder.isAppPush());
      params.putPostData("aliasName", builder.aliasName());
      business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
         @Override
         public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
         }

         @Override
         public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onSuccess();
            }
         }
      });
   }

   @Override
   public void updateTimerStatus(String devId, TimerDeviceTypeEnum deviceTypeEnum, List<String> timerIds, TimerUpdateEnum updateEnum, final IResultCallback resultCallback) {
      // Sets the status of several timers in one request, named by their ids rather than by
      // category.
      TuyaApiParams params = new ApiParams("tuya.m.clock.batch.status.update", "1.0");
      params.putPostData("bizId", devId);
      params.putPostData("bizType", deviceTypeEnum.type);
      // Timer ids are sent as one comma-separated string
      String ids;
      if (timerIds != null && timerIds.size() != 0) {
         StringBuilder idsBuilder = new StringBuilder();
         // For ["3", "8", "15"] the loop builds "3,8,15"; a single id ["7"] gives "7".
         for (int i = 0; i < timerIds.size(); i++) {
            idsBuilder.append(timerIds.get(i));
            // A comma is appended after every id except the last, so the string never ends in a
            // separator.
            if (i != timerIds.size() - 1) {
               idsBuilder.append(",");
            }
         }
         ids = idsBuilder.toString();
      } else {
         // A null or empty id list still sends the request, with an empty "ids" value.
         ids = "";
      }
      params.putPostData("ids", ids);
      params.putPostData("status", updateEnum.updateType);
      business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
         @Override
         public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
         }

         @Override
         public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
            if (resultCallback != null) {
               resultCallback.onSuccess();
            }
         }
      });
   }
}
