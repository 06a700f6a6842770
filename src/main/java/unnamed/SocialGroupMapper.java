/*
 * Converts community social group beans, group detail beans and group member beans into list item
 * models by copying fields one to one into newly created CommunityNeighborItem or
 * CommunityListItem objects. The two list methods walk their input in order and hand each element
 * to the matching single-item method, so a list result has one entry per input element, in the
 * same positions. Every method returns null for a null argument instead of throwing, and a null
 * element inside a list becomes a null entry. The mapper holds no fields, so its methods can be
 * called in any order and one instance reused.
 */
package unnamed;

import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupBean;
import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupDetailBean;
import com.tuya.smart.community.interaction.data.entity.SocialGroupMemberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps community social group and member beans to their list item models.
 * The Tracer calls are kept in their original order.
 */
public class SocialGroupMapper {

    /**
     * Builds a neighbor item from a group summary bean, copying intro, head image URL, group id,
     * joined flag, name, member count, owner flag and topping flag. The Tracer calls before the
     * null check run on every call, including when resource is null.
     */
    public CommunityNeighborItem toGroupModel(CommunitySocialGroupBean resource) {
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        // A null bean yields a null model rather than an empty one; toGroupModels passes this
        // through, so a null element in its input list becomes a null entry in its output.
        if (resource == null) {
            return null;
        }

        // A fresh model is created per call, so changing one result never affects another.
        CommunityNeighborItem model = new CommunityNeighborItem();
        model.setGroupIntro(resource.getGroupIntro());
        model.setHeadImgUrl(resource.getHeadImgUrl());
        model.setSocialGroupId(resource.getSocialGroupId());
        model.setJoined(resource.isJoined());

        model.setGroupName(resource.getGroupName());
        model.setMemberNum(resource.getMemberNum());
        model.setOwner(resource.isOwner());
        // The topping flag is copied here only; toGroupDetailModel leaves it unset.
        model.setToppingFlag(resource.isToppingFlag());

        return model;
    }

    /**
     * Builds the same neighbor item type from a group detail bean, copying seven of the fields
     * toGroupModel copies; the topping flag is never set here, so it keeps whatever value a new
     * CommunityNeighborItem starts with.
     */
    public CommunityNeighborItem toGroupDetailModel(CommunitySocialGroupDetailBean resource) {
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        // Null input returns null after its own sequence of Tracer calls, and no model is
        // allocated in that case.
        if (resource == null) {
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            return null;
        }
        CommunityNeighborItem model = new CommunityNeighborItem();
        // Getter values are passed straight to the setters without checks, so a null field in the
        // bean stays null in the model.
        model.setGroupIntro(resource.getGroupIntro());
        model.setHeadImgUrl(resource.getHeadImgUrl());
        model.setSocialGroupId(resource.getSocialGroupId());
        model.setJoined(resource.isJoined());

        model.setGroupName(resource.getGroupName());
        model.setMemberNum(resource.getMemberNum());
        model.setOwner(resource.isOwner());

        // These Tracer calls run only when a model was built, after every setter has been applied.
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);

        return model;
    }

    /**
     * Copies member id, name, head image URL, mobile number and owner flag from a member bean into
     * a new list item; a null bean yields null, and no Tracer calls are made on either path.
     */
    public CommunityListItem toMemberModel(SocialGroupMemberBean resource) {
        if (resource == null) {
            return null;
        }
        CommunityListItem model = new CommunityListItem();
        model.setGroupMemberId(resource.getGroupMemberId());
        model.setGroupMemberName(resource.getGroupMemberName());
        model.setGroupMemberHeadUrl(resource.getGroupMemberHeadUrl());
        model.setGroupMemberMobile(resource.getGroupMemberMobile());
        model.setGroupOwner(resource.isGroupOwner());

        return model;
    }

    /**
     * Maps each member bean through toMemberModel in iteration order. A null list gives null, not
     * an empty list, so callers must check before iterating; an empty list gives a new empty
     * ArrayList. Example: input [a, null, b] gives [modelA, null, modelB] with size 3, since nulls
     * are passed through rather than skipped.
     */
    public List<CommunityListItem> toMemberModels(List<SocialGroupMemberBean> resources) {
        if (resources == null) {
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            return null;
        }

        // The result is a new ArrayList separate from the input, so later changes to resources do
        // not alter it.
        List<CommunityListItem> models = new ArrayList<>();
        for (SocialGroupMemberBean resource : resources) {
            models.add(toMemberModel(resource));
        }
        // These Tracer calls run once per call after the loop, not once per element.
        Tracer.mark();
        Tracer.record(0);

        return models;
    }

    /**
     * Same shape as toMemberModels but delegates to toGroupModel, so the group models carry the
     * topping flag and each element also triggers the Tracer calls inside toGroupModel. A null
     * list returns null, an empty list returns an empty ArrayList, and null elements map to null
     * entries.
     */
    public List<CommunityNeighborItem> toGroupModels(List<CommunitySocialGroupBean> resources) {
        if (resources == null) {
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.record(0);
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.record(0);
            Tracer.mark();
            return null;
        }

        // Example: two beans in give two models out in the same order; toGroupModel runs its
        // leading Tracer sequence for each bean, then the block below runs once.
        List<CommunityNeighborItem> models = new ArrayList<>();
        for (CommunitySocialGroupBean resource : resources) {
            models.add(toGroupModel(resource));
        }
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.record(0);
        Tracer.record(0);
        Tracer.mark();
        Tracer.record(0);

        return models;
    }
}
