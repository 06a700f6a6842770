/*
 * Options for the member picker, set through Builder. Each builder setter writes straight into one
 * instance and returns the builder, and build hands back that same instance.
 */
package com.tuya.community.familymanagement.api.chooseMember;

import java.util.ArrayList;
import java.util.List;

/** How members are chosen: the picker's title, one member or several, and those chosen already (room user ids). */
public class ChooseFamilyMemberParams {
    private String title;
    private boolean singleChoice;
    /**
     * Starts as an empty list rather than null. Builder.selectedIds replaces it with the caller's
     * own list, kept by reference, and may also set null.
     */
    private List<String> selectedIds = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public static class Builder {
        private final ChooseFamilyMemberParams params = new ChooseFamilyMemberParams();

        public static Builder create() {
            return new Builder();
        }

        public Builder title(String title) {
            params.title = title;
            return this;
        }

        public Builder singleChoice(boolean singleChoice) {
            params.singleChoice = singleChoice;
            return this;
        }

        public Builder selectedIds(List<String> selectedIds) {
            params.selectedIds = selectedIds;
            return this;
        }

        /**
         * Returns the same object every time, so builder calls made after build still change
         * params already handed out.
         */
        public ChooseFamilyMemberParams build() {
            return params;
        }
    }
}
