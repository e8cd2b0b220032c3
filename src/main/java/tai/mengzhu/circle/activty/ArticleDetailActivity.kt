/*
 * Shows one article as plain text: start() puts the title and content into intent extras, and
 * onCreate reads them back into a padded TextView made in code, with no layout file.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows one article's title above its content. */
class ArticleDetailActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, title: String?, content: String?) {
            context.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra("title", title).putExtra("content", content))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            // A missing extra comes back null, and Kotlin's String?.plus prints it as "null".
            text = intent.getStringExtra("title") + "\n\n" + intent.getStringExtra("content")
        })
    }
}
