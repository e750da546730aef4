package kotlinx.android.synthetic.main.fragment_id_pic

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telnonor.idpic.R

// Stand-in for the view accessors the Kotlin Android Extensions plugin generated for fragment_id_pic.
val Fragment.id_pic_iv_check_list: ImageView get() = requireView().findViewById(R.id.id_pic_iv_check_list)
/**
 * requireView throws while the fragment has no view, so these work only between onCreateView and
 * onDestroyView.
 */
val Fragment.id_pic_rcy_list: RecyclerView get() = requireView().findViewById(R.id.id_pic_rcy_list)
val Fragment.id_pic_rcy_grids: RecyclerView get() = requireView().findViewById(R.id.id_pic_rcy_grids)
