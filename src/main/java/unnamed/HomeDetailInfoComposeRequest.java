/*
 * Runs a primary and a secondary home-detail request one after the other on the calling thread,
 * then waits on a CountDownLatch that both requests were given, up to a timeout. When the wait
 * ends, by count-down or by timeout, it reads whatever each request produced. If primary list data
 * is present, it saves the data and builds the house bean on a single-thread executor. Otherwise
 * it posts a failure to the main thread. The Builder hands its latch to each request it is given
 * and picks out the two request objects at build time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunityListDataBean;
import com.tuya.community.internal.sdk.android.house.bean.TuyaCommunitySecondaryListDataBean;
import com.tuya.community.internal.sdk.android.house.model.HouseModel;
import com.tuya.community.internal.sdk.android.house.presenter.ResultCallback;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HomeDetailInfoComposeRequest implements Runnable{
    private final long sessionId;
    private final long awaitMillis;
    private HomeDetailInfoRequest detailRequest;
    private SecondaryHomeDetailRequest secondaryRequest;
    private ResultCallback<TuyaCommunityHouseBean> callback;
    private HouseModel houseModel;
    private final Handler mainHandler;

    /**
     * When the request recorded no error, a fixed fallback code and message are reported instead;
     * run only posts this when a callback is set.
     */
    private void notifyFailure(HomeDetailInfoRequest.ErrorInfo errorInfo) {
        this.callback.onFailure(errorInfo != null ? errorInfo.errCode : "1203431", errorInfo != null ? errorInfo.errMsg : "get home failure");
    }

    /**
     * Does nothing if no house model was set; otherwise the data is saved under this session id
     * before the bean is composed, and the secondary data may be null.
     */
    private void composeDetail(TuyaCommunityListDataBean listData, TuyaCommunitySecondaryListDataBean secondaryHomeDetail) {
        HouseModel houseModel = this.houseModel;
        if (houseModel != null) {
            houseModel.saveHomeData(sessionId, listData, secondaryHomeDetail);
            this.houseModel.composeHouseBean(listData, secondaryHomeDetail, callback);
        }
    }

    public void setCallback(ResultCallback<TuyaCommunityHouseBean> callback) {
        this.callback = callback;
    }

    public void setHouseModel(HouseModel houseModel) {
        this.houseModel = houseModel;
    }

    @Override
    public void run() {
        try {
            // Each request runs in its own try block, so an exception from the first still lets
            // the second run.
            detailRequest.run();
        } catch (Exception e) {
            L.e("HomeDetailInfoComposeRequest", e.getMessage(), e);
        }
        try {
            secondaryRequest.run();
        } catch (Exception e) {
            L.e("HomeDetailInfoComposeRequest", e.getMessage(), e);
        }
        try {
            // Wait until both requests have counted down the latch, or the timeout passes
            boolean result = this.latch.await(awaitMillis, TimeUnit.MILLISECONDS);
            // A false result means the timeout passed; the results are still read, so they may be
            // partial or missing.
            L.i("HomeDetailInfoComposeRequest", "await result: " + result + ", continue running...");
            TuyaCommunityListDataBean detailListData = detailRequest.getListData();
            TuyaCommunitySecondaryListDataBean detailSecondaryData = secondaryRequest.getSecondaryHomeDetail();
            // Only the primary list data decides success; missing secondary data does not cause a
            // failure.
            if (detailListData != null) {
                TuyaExecutor.getInstance().executeSingleThread(new Runnable() {
                    @Override
                    public void run() {
                        composeDetail(detailListData, detailSecondaryData);
                    }
                });
            } else {
                if (callback != null) {
                    HomeDetailInfoRequest.ErrorInfo errorInfo = detailRequest.getError();
                    // The failure is delivered on the main looper, not on the thread that ran the
                    // wait.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyFailure(errorInfo);
                        }
                    });
                }
            }
        } catch (InterruptedException e) {
            L.e("HomeDetailInfoComposeRequest", e.getMessage(), e);
        }
    }


    /**
     * This is the same latch the Builder passed to its requests, and the caller sets its initial
     * count, so await returns early only once the count reaches zero.
     */
    private CountDownLatch latch;

    private HomeDetailInfoComposeRequest(CountDownLatch latch, long sessionId, long awaitMillis) {
        this.latch = latch;
        this.sessionId = sessionId;
        this.awaitMillis = awaitMillis;
        // Both branches bind the handler to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler = new Handler();
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static class Builder {
        CountDownLatch latch;
        List<Runnable> tasks;
        /**
         * The default wait is 30000 ms.
         */
        long timeoutMillis = TimeUnit.SECONDS.toMillis(30);

        public Builder(CountDownLatch latch) {
            this.latch = latch;
            this.tasks = new CopyOnWriteArrayList<>();
        }

        /**
         * Null tasks are skipped; the latch is injected only into the two known request types, and
         * any other runnable is stored but ignored by build.
         */
        public Builder addTask(Runnable task) {
            if (task != null) {
                this.tasks.add(task);
                if (task instanceof HomeDetailInfoRequest) {
                    ((HomeDetailInfoRequest) task).setLatch(latch);
                } else if (task instanceof SecondaryHomeDetailRequest) {
                    ((SecondaryHomeDetailRequest) task).setLatch(latch);
                }
            }
            return this;
        }

        public HomeDetailInfoComposeRequest build(long sessionId) {
            HomeDetailInfoComposeRequest request = new HomeDetailInfoComposeRequest(latch, sessionId, timeoutMillis);
            // If several tasks of the same type were added, the last one wins; for example, two
            // HomeDetailInfoRequest tasks leave only the second as detailRequest.
            for (Runnable runnable : tasks) {
                if (runnable instanceof HomeDetailInfoRequest) {
                    request.detailRequest = (HomeDetailInfoRequest) runnable;
                } else if (runnable instanceof SecondaryHomeDetailRequest) {
                    request.secondaryRequest = (SecondaryHomeDetailRequest) runnable;
                }
            }
            return request;
        }
    }
}
