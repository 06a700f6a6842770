package unnamed;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;

import java.util.List;

/** A rental's pictures as the form's pickers hold them: the property card, the house, the fire safety. */
public class HouseInfo {
    private ChoosePicBean propertyCardPic;
    private List<ChoosePicBean> imageList;
    private List<ChoosePicBean> fireImageList;

    public HouseInfo(ChoosePicBean propertyCardPic, List<ChoosePicBean> imageList, List<ChoosePicBean> fireImageList) {
        this.propertyCardPic = propertyCardPic;
        this.imageList = imageList;
        this.fireImageList = fireImageList;
    }

    public ChoosePicBean getPropertyCardPic() {
        return propertyCardPic;
    }

    public List<ChoosePicBean> getImageList() {
        return imageList;
    }

    public List<ChoosePicBean> getFireImageList() {
        return fireImageList;
    }
}
