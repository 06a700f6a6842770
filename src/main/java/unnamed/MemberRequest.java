package unnamed;

/**
 * Data for adding a member. The relation string is stored separately from the role enum.
 */
public class MemberRequest extends ProjectScopedBean {
   private String name;
   private String phone;

    private String idCardNumber;
    private String relation;
    private MemberType gender;
    private Relation role;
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

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public MemberType getGender() {
        return gender;
    }

    public void setGender(MemberType gender) {
        this.gender = gender;
    }

    public Relation getRole() {
        return role;
    }

    public void setRole(Relation role) {
        this.role = role;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
