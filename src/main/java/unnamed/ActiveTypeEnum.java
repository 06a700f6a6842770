package unnamed;

/** A found gateway's pairing state under the name the EZ search gives it: {@link HgwActiveStatus}'s numbers. */
public enum ActiveTypeEnum {
    UNACTIVE(HgwActiveStatus.UNACTIVE.getType());

    private final int type;

    ActiveTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
