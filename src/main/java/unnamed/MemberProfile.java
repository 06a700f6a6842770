/*
 * A mutable bean for a new member's details, added to the scope fields of ProjectScopedBean. Each
 * field has a plain getter and setter with no checks.
 */
package unnamed;

/**
 * Data for adding a member. The relation string is stored separately from the role enum.
 */
public class MemberProfile extends ProjectScopedBean {
   private String name;
   private String phone;

    /**
     * Every field is null until it is set, so an unset gender reads null rather than UNKNOWN, and
     * an unset role reads null.
     */
    private String idCardNumber;
    private String relation;
    private MemberGender gender;
    private MemberRole role;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Setting relation does not change role, nor the other way round, so callers keep the two in
     * step themselves.
     */
    public void setRelation(String relation) {
        this.relation = relation;
    }

    public MemberGender getGender() {
        return gender;
    }

    public void setGender(MemberGender gender) {
        this.gender = gender;
    }

    public MemberRole getRole() {
        return role;
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
