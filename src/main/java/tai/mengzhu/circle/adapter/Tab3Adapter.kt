package tai.mengzhu.circle.adapter

/** The articles grid, bound as Tab1Adapter's rows. */
class Tab3Adapter : Tab1Adapter()
