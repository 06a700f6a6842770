package unnamed;

/**
 * A house member's gender, under the name the member converter, the member page's mapper and the
 * add-member presenter give it (the add-member page and the request name the same values MemberGender).
 */
public enum Gender2 {
    UNKNOWN,
    MALE,
    FEMALE;

    public static Gender2 of(MemberGender gender) {
        return gender == null ? null : valueOf(gender.name());
    }

    public MemberGender toMemberGender() {
        return MemberGender.valueOf(name());
    }
}
