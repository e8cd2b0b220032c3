/*
 * Runs a quiz over one question bank. start() passes the bank number as the "type" extra, and
 * onCreate reads every question from the raw questions JSON with Gson and keeps only those of that
 * type. Each tap on an option row shows a right-or-wrong toast and moves on. The field current
 * indexes the question on screen and is shared by the click handler and showQuestion(). After the
 * last answer the activity finishes.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import tai.mengzhu.circle.R
import tai.mengzhu.circle.adapter.DtAdapter

/** Asks one bank's questions in turn: a tapped option is judged, and the last answer closes it. */
class DtActivity : AppCompatActivity() {
    /**
     * answer is the 0-based index of the correct entry in options, and it is compared with the
     * tapped row's position.
     */
    class Question(val type: Int, val question: String, val options: List<String>, val answer: Int)

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, DtActivity::class.java).putExtra("type", type))
        }
    }

    private val adapter = DtAdapter()
    private lateinit var questions: List<Question>
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dt)
        // Bank 0 is used when the extra is absent.
        val type = intent.getIntExtra("type", 0)
        questions = resources.openRawResource(R.raw.questions).reader().use {
            Gson().fromJson(it, Array<Question>::class.java).filter { question -> question.type == type }
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val question = questions[current]
            Toast.makeText(this, if (position == question.answer) "回答正确" else "回答错误，正确答案：" + question.options[question.answer], Toast.LENGTH_SHORT).show()
            // With two questions, the first answer makes current 1 and shows the second question.
            // The second answer makes it 2, which is not below the size, so the activity finishes.
            if (++current < questions.size) showQuestion() else finish()
        }
        showQuestion()
    }

    private fun showQuestion() {
        findViewById<TextView>(R.id.tvQuestion).text = questions[current].question
        adapter.setList(questions[current].options)
    }
}
