/*
 * Loads the full urgent-help record list for the room named in the launching Activity's Intent and
 * publishes it with header items inserted. getRecords creates records and starts loadRecords on
 * the first call. The success callback maps the response with UrgentHelpDataMapper and hands it to
 * addDateHeaders, which builds a new page and replaces records. loading and errorMessage report
 * progress and failures.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpRecordViewModel extends BaseViewModel {
    private final UrgentHelpRepositoryImpl repository;
    private UrgentHelpDataMapper mapper;
    public final ObservableValue<String> projectId = new ObservableValue();
    public final ObservableValue<String> roomId = new ObservableValue();
    public final ObservableValue<String> homeId = new ObservableValue();
    public LiveValue<UrgentHelpPage> records;
    public LiveValue<Boolean> loading;
    public LiveValue<String> errorMessage = new LiveValue();
    /**
     * keyword is sent as the third argument of getRecordList, the slot the main screen fills with
     * lastRecordId.
     */
    public LiveValue<String> keyword = new LiveValue();

    public UrgentHelpRecordViewModel(Application application) {
        super(application);
        repository = new UrgentHelpRepositoryImpl();
        mapper = new UrgentHelpDataMapper();
        loading = new LiveValue();
    }

    public void loadFromIntent(Activity activity) {
        Intent intent = activity.getIntent();
        projectId.set(intent.getStringExtra("project_id"));
        roomId.set(intent.getStringExtra("room_id"));
        homeId.set(intent.getStringExtra("homeId"));
    }

    /**
     * records must exist before a load finishes, since addDateHeaders reads it and sets it.
     */
    public LiveValue<UrgentHelpPage> getRecords() {
        if (records == null) {
            records = new LiveValue();
            loadRecords();
        }
        return records;
    }


    public LiveValue<Boolean> getLoading() {
        return loading;
    }

    public void loadRecords() {
        loading.postValue(true);
        repository.getRecordList(projectId.get(), roomId.get(), keyword.get(), 10,
                new ICommunityUrgentHelpResultCallback<UrgentHelpRecordList>() {
            @Override
            public void onSuccess(final UrgentHelpRecordList result) {
                loading.setValue(false);
                addDateHeaders(mapper.toRecordPage(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                loading.setValue(false);
                errorMessage.postValue(errorMsg);
            }
        });
    }

    // Inserts a header item before each record whose date key differs from the previous one.
    public void addDateHeaders(UrgentHelpPage data) {
        if (data == null) {
            return;
        }
        List<UrgentHelpRecord2> addedData = new ArrayList<>();
        UrgentHelpPage addedPage = new UrgentHelpPage();
        addedPage.setTotal(data.getTotal());
        addedPage.setHasMore(data.getHasMore());
        // With no items there is no update: the page built above is dropped and records stays as
        // it was.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }
        List<UrgentHelpRecord2> items = data.getItems();
        String lastDate = "";
        // lastDate is seeded from the last item already in records, so a first new item with that
        // same family name gets no header.
        if (records.getValue() != null && records.getValue().getItems() != null
                && records.getValue().getItems().size() > 0) {
            lastDate = records.getValue().getItems().get(records.getValue().getItems().size() - 1).getFamilyName();
        }
        UrgentHelpRecord2 item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);

            // The key compared is getFamilyName(). For family names A, A, B the output is header,
            // A, A, header, B, which is five items.
            if (!TextUtils.equals(lastDate, item.getFamilyName())) {
                // A header is a fresh UrgentHelpRecord2 that carries only state 1 and the
                // timestamp of the record it precedes.
                UrgentHelpRecord2 dateHeader = new UrgentHelpRecord2();
                dateHeader.setState(1);
                dateHeader.setTimestamp(item.getTimestamp());
                addedData.add(dateHeader);
                lastDate = item.getFamilyName();
            }
            addedData.add(item);
        }
        addedPage.setItems(addedData);
        // This page replaces records rather than being appended to it; total and hasMore come from
        // the mapped page.
        records.setValue(addedPage);
    }

}
