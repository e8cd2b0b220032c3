/*
 * Holds a single name, which BoxAdapter shows in its tv1 view.
 */
package tai.mengzhu.circle.entity

class StorangboxModel {
    var name: String? = null
}
