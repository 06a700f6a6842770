/*
 * Builds a HouseInfo from a rental's detail by passing its property card file and its two file
 * lists through the same per-file conversion. The lists never come out null, but a single missing
 * file does.
 */
package unnamed;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;
import com.tuya.smart.community.renthouse.domain.bean.CommunityRentHouseDetailBean;
import com.tuya.smart.community.renthouse.domain.bean.HouseRentingFileDetailListBean;

import java.util.ArrayList;
import java.util.List;

/** A rental's detail to the pictures its form edits: each file as a picture (its id to send again, its URL to show). */
public class HouseInfoConverter {

    public HouseInfo convert(CommunityRentHouseDetailBean detail) {
        // A null detail gives a null HouseInfo, not an empty one, so callers must check for it.
        if (detail == null) {
            return null;
        }
        return new HouseInfo(picture(detail.getHousePropertyCardFile()), pictures(detail.getImageFileList()),
                pictures(detail.getFireImageFileList()));
    }

    private List<ChoosePicBean> pictures(List<HouseRentingFileDetailListBean> files) {
        List<ChoosePicBean> pictures = new ArrayList<>();
        if (files != null) {
            for (HouseRentingFileDetailListBean file : files) {
                // A null file in the list stays as a null entry. For example, three files with one
                // null give three pictures, one of them null.
                pictures.add(picture(file));
            }
        }
        return pictures;
    }

    private ChoosePicBean picture(HouseRentingFileDetailListBean file) {
        if (file == null) {
            return null;
        }
        ChoosePicBean picture = new ChoosePicBean();
        picture.setPicTmpFileId(file.getFileId());
        picture.setPicUrl(file.getFileUrl());
        return picture;
    }
}
