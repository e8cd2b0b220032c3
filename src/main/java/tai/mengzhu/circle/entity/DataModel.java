package tai.mengzhu.circle.entity;

/**
 * One article. total_type tells where it is listed: 1 the home list, 2 the articles grid, 3 the
 * six home buttons, 4 the three article links.
 */
public class DataModel {
    public String title;
    public String content;
    public String img;
    public int total_type;
}
