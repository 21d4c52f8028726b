package lib.bible.aichat.ui.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.room.QuestionContent
import lib.bible.databinding.ItemAiRecommendBinding

/**
 * Holds its own list and redraws everything on submit; with isQuestionFragment set, each bound row
 * slides in from the left.
 */
class QuestionAdapter(
    val viewModel: ChatViewmodel,
    val onClick: (QuestionContent) -> Unit,
    val isQuestionFragment: Boolean, // 리스트에 들어가는 것과 그렇지 않은 것!
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<QuestionContent> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Out-of-range positions bind nothing rather than throw.
        val data = items.getOrNull(position) ?: return
        (holder as QuestionViewHolder).bind(data, onClick)

        if (isQuestionFragment) {
            val root = holder.binding.root
            // Width is only known after layout; animating before it would start from zero offset,
            // so unmeasured rows wait for their first layout.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested()) {
                // View가 이미 레이아웃되어 있는 경우, 즉시 실행
                val animator = ObjectAnimator.ofFloat(
                    holder.binding.root,
                    View.TRANSLATION_X,
                    -holder.binding.root.width.toFloat(), // 시작 위치 (화면 왼쪽 바깥)
                    0f // 도착 위치 (정상 위치)
                ).apply {
                    duration = 300 // 애니메이션 시간 (밀리초)
                    // Stagger: row 0 starts after 100 ms, row 3 after 400 ms. The row stays hidden
                    // until its delay ends.
                    startDelay = (position + 1) * 100L // 순차적으로 나타나도록 딜레이 설정
                    start()
                }

                // 아이템 내용을 숨기기 위해 임시로 설정 (애니메이션 전)
                holder.binding.root.visibility = View.INVISIBLE

                // 애니메이션이 시작될 때 아이템을 표시
                animator.addListener(object : Animator.AnimatorListener {
                    // The row is hidden right after start() is called, and the delay means this
                    // runs later, turning it visible again when it begins moving.
                    override fun onAnimationStart(p0: Animator) {
                        // 애니메이션 시작 시 아이템을 표시
                        (holder as QuestionViewHolder).binding.root.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // 애니메이션이 끝난 후에 아이템이 이미 보여진 상태
                    }

                    // A cancelled animation leaves visibility as it was, so a row cancelled during
                    // its delay stays hidden.
                    override fun onAnimationCancel(p0: Animator) {
                        // 애니메이션이 취소된 경우
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                        // 애니메이션이 반복된 경우
                    }
                })
            } else {
                // View가 레이아웃되지 않은 경우, 레이아웃이 완료될 때까지 대기
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed at once so the animation runs once, not on every later layout of
                        // this view.
                        v.removeOnLayoutChangeListener(this)

                        // 레이아웃 완료 후 애니메이션 실행
                        val animator = ObjectAnimator.ofFloat(
                            holder.binding.root,
                            View.TRANSLATION_X,
                            -holder.binding.root.width.toFloat(), // 시작 위치 (화면 왼쪽 바깥)
                            0f // 도착 위치 (정상 위치)
                        ).apply {
                            duration = 300 // 애니메이션 시간 (밀리초)
                            startDelay = (position + 1) * 100L // 순차적으로 나타나도록 딜레이 설정
                            start()
                        }

                        // 아이템 내용을 숨기기 위해 임시로 설정 (애니메이션 전)
                        holder.binding.root.visibility = View.INVISIBLE

                        // 애니메이션이 시작될 때 아이템을 표시
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(p0: Animator) {
                                // 애니메이션 시작 시 아이템을 표시
                                (holder as QuestionViewHolder).binding.root.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(p0: Animator) {
                                // 애니메이션이 끝난 후에 아이템이 이미 보여진 상태
                            }

                            override fun onAnimationCancel(p0: Animator) {
                                // 애니메이션이 취소된 경우
                            }

                            override fun onAnimationRepeat(p0: Animator) {
                                // 애니메이션이 반복된 경우
                            }
                        })
                    }
                })
            }

        }
    }


    /**
     * Inflated with no parent, so layout params from the item XML root are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding =
            ItemAiRecommendBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        mBinding.vm = viewModel
        return QuestionViewHolder(mBinding)
    }



    /**
     * Copies the list so later changes to the caller's list do not change items; every row is
     * rebound, so every row animates again.
     */
    fun submitList(list: List<QuestionContent>) {
        this.items = list.toMutableList()
        notifyDataSetChanged()
    }
}
