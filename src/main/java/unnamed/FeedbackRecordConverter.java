/*
 * Maps internal feedback record beans, singly or as a paged list, into the community feedback
 * beans. convertRecordList copies the paging fields and passes the records to convertRecords,
 * which calls convertRecord for each element. A null element inside the list therefore throws
 * IllegalArgumentException, while a null or empty list gives an empty result. Text, time and image
 * fields are copied across unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordBean;
import com.tuya.community.android.feedback.bean.TuyaCommunityFeedbackRecordListBean;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordBean;
import com.tuya.smart.community.internal.sdk.android.feedback.bean.FeedbackRecordListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackRecordConverter {

    public TuyaCommunityFeedbackRecordBean convertRecord(FeedbackRecordBean value) {
        if (value == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        TuyaCommunityFeedbackRecordBean recordBean = new TuyaCommunityFeedbackRecordBean();

        // When the type is null or empty, setType is never called and the bean keeps its default.
        // Otherwise "1" becomes COMPLAINT, "2" becomes PRAISE, and any other non-empty value, such
        // as "3", becomes UNKNOWN.
        if (!TextUtils.isEmpty(value.getType())) {
            CommunityFeedbackType feedbackType = CommunityFeedbackType.UNKNOWN;
            if (value.getType().equals("1")) {
                feedbackType = CommunityFeedbackType.COMPLAINT;
            } else if (value.getType().equals("2")) {
                feedbackType = CommunityFeedbackType.PRAISE;
            }

            recordBean.setType(feedbackType);
        }
        recordBean.setContent(value.getFeedback());
        recordBean.setCreateTime(value.getGmtCreate());
        recordBean.setReplyTime(value.getGmtReply());
        recordBean.setReplyContent(value.getReply());
        // Replied only when the flag is exactly "1"; a null flag, "0" or any other text gives
        // false.
        recordBean.setIsReplied(value.getReplyFlag() != null && value.getReplyFlag().equals("1") );
        recordBean.setFeedbackImg(value.getFeedbackImg());
        recordBean.setCreateTimeStr(value.getGmtCreateStr());

        return recordBean;
    }

    public TuyaCommunityFeedbackRecordListBean convertRecordList(FeedbackRecordListBean value) {
        if (value == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        TuyaCommunityFeedbackRecordListBean recordListBean = new TuyaCommunityFeedbackRecordListBean();
        recordListBean.setHasMore(value.isHasMore());
        recordListBean.setTotalRecord(value.getTotalRecord());
        // A null data list comes back as an empty list, so the copied total can differ from the
        // converted list size.
        recordListBean.setData(convertRecords(value.getData()));

        return recordListBean;
    }

    public List<TuyaCommunityFeedbackRecordBean> convertRecords(List<FeedbackRecordBean> value) {
        if (value == null || value.isEmpty()) {
            // Collections.emptyList is immutable, so callers that add to this result get
            // UnsupportedOperationException.
            return Collections.emptyList();
        }

        List<TuyaCommunityFeedbackRecordBean> l = new ArrayList<TuyaCommunityFeedbackRecordBean>();
        for (FeedbackRecordBean p : value) {
            TuyaCommunityFeedbackRecordBean converted = convertRecord(p);
            l.add(converted);
        }

        return l;
    }
}
