/*
 * A plain article record whose public fields Gson fills and LitePal stores.
 */
package tai.mengzhu.circle.entity;

/**
 * An article. total_type: 1 home list, 2 articles grid, 3 home buttons, 4 article links.
 */
public class DataModel {
    public String title;
    public String content;
    public String img;
    public int total_type;
}
