package tai.mengzhu.circle.adapter;

/**
 * The articles grid: each cell shows the model's title and image as Tab1Adapter's rows do.
 */
public class Tab3Adapter extends Tab1Adapter {
}
