package kotlinx.android.synthetic.main.activity_id_pic

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.idpic.R

// Stand-in for the view accessors the Kotlin Android Extensions plugin generated for activity_id_pic.
val Activity.id_pic_iv_back: ImageView get() = findViewById(R.id.id_pic_iv_back)
/**
 * Each read runs findViewById again and nothing is cached, so keep the result in a local when it
 * is used repeatedly.
 */
val Activity.id_pic_iv_check_list: ImageView get() = findViewById(R.id.id_pic_iv_check_list)
val Activity.id_pic_rcy_list: RecyclerView get() = findViewById(R.id.id_pic_rcy_list)
val Activity.id_pic_rcy_grids: RecyclerView get() = findViewById(R.id.id_pic_rcy_grids)
