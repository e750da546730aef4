/*
 * Gives a Fragment typed properties for views of the fragment_regiest_guide1 layout. Each read
 * runs requireView().findViewById again, so nothing is cached, a read before the fragment's view
 * exists or after it is destroyed throws IllegalStateException, and an id absent from that view
 * throws NullPointerException on the non-null result.
 */
package kotlinx.android.synthetic.main.fragment_regiest_guide1

import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telnonor.login.R

// Stand-in for the view accessors the Kotlin Android Extensions plugin generated for fragment_regiest_guide1.
val Fragment.regiest_guide_rl_enterprise_type: RelativeLayout get() = requireView().findViewById(R.id.regiest_guide_rl_enterprise_type)
/**
 * Each RelativeLayout accessor has a TextView accessor with the same suffix further down.
 */
val Fragment.regiest_guide_rl_legal_person_type: RelativeLayout get() = requireView().findViewById(R.id.regiest_guide_rl_legal_person_type)
val Fragment.regiest_guide_rl_legal_person_six: RelativeLayout get() = requireView().findViewById(R.id.regiest_guide_rl_legal_person_six)
val Fragment.regiest_guide_rl_legal_person_nation: RelativeLayout get() = requireView().findViewById(R.id.regiest_guide_rl_legal_person_nation)
/**
 * The declared type must match the view's class in the layout, or the read throws
 * ClassCastException.
 */
val Fragment.regiest_tv_guide1_next: Button get() = requireView().findViewById(R.id.regiest_tv_guide1_next)
/**
 * Typed TextView, so any TextView subclass in the layout satisfies it.
 */
val Fragment.regiest_tv_get_check_code: TextView get() = requireView().findViewById(R.id.regiest_tv_get_check_code)
/**
 * Reading text through these gives the field's current contents, since each access looks the view
 * up afresh.
 */
val Fragment.regiest_et_legal_person_number: EditText get() = requireView().findViewById(R.id.regiest_et_legal_person_number)
val Fragment.regiest_et_company_name: EditText get() = requireView().findViewById(R.id.regiest_et_company_name)
val Fragment.regiest_et_credit_code: EditText get() = requireView().findViewById(R.id.regiest_et_credit_code)
val Fragment.regiest_et_legal_person_name: EditText get() = requireView().findViewById(R.id.regiest_et_legal_person_name)
val Fragment.regiest_et_legal_person_card: EditText get() = requireView().findViewById(R.id.regiest_et_legal_person_card)
val Fragment.regiest_et_guide1_check_code: EditText get() = requireView().findViewById(R.id.regiest_et_guide1_check_code)
val Fragment.regiest_guide_tv_enterprise_type: TextView get() = requireView().findViewById(R.id.regiest_guide_tv_enterprise_type)
val Fragment.regiest_guide_tv_legal_person_type: TextView get() = requireView().findViewById(R.id.regiest_guide_tv_legal_person_type)
val Fragment.regiest_guide_tv_legal_person_six: TextView get() = requireView().findViewById(R.id.regiest_guide_tv_legal_person_six)
val Fragment.regiest_guide_tv_legal_person_nation: TextView get() = requireView().findViewById(R.id.regiest_guide_tv_legal_person_nation)
