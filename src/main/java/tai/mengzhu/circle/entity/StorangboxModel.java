package tai.mengzhu.circle.entity;

public class StorangboxModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
