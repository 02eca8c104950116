/*
 * A toolbar view that shows a back button, a progress bar, an info button and a title that can be
 * either start-aligned or centered. The XML attributes are read into the fields first, then the
 * layout is inflated and the child views are looked up, and only after that is the initial state
 * applied through the public setters. Clicks on the back and info buttons go to nullable callbacks
 * that stay unset until setOnBackClickListener or setOnInfoClickListener is called.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These stay null until a listener is set, so a click before that does nothing.
     */
    private var onToolbarBackClick: (() -> Unit)? = null
    private var onToolbarInfoClick: (() -> Unit)? = null

    /**
     * These fields only carry XML values to the end of init; the public setters never update them.
     */
    private var titleStart = ""
    private var titleCenter = ""
    private var isBackVisible = false
    private var isProgressVisible = false
    private var isInfoVisible = false

    /**
     * These are assigned after inflation in init, and every public setter reads them, so the
     * setter calls at the end of init must come after the findViewById lookups.
     */
    private lateinit var titleStartView: TextView
    private lateinit var titleCenterView: TextView
    private lateinit var toolbarArrowBackView: ImageButton
    private lateinit var toolbarProgressView: ProgressBar
    private lateinit var toolbarInfoView: ImageButton

    init {
        if (attrs != null) {
            // No default style is passed here, so only attributes written directly on the tag
            // count; the finally block recycles the array even if a read throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
            try {
                // A missing attribute becomes "" through orEmpty, and the isNotBlank checks at the
                // end of init then skip it.
                titleStart = typedArray.getString(R.styleable.ToolbarView_titleStartText).orEmpty()
                titleCenter = typedArray.getString(R.styleable.ToolbarView_titleCenterText).orEmpty()
                isBackVisible = typedArray.getBoolean(R.styleable.ToolbarView_isBackVisible, false)
                isProgressVisible =
                    typedArray.getBoolean(R.styleable.ToolbarView_isProgressVisible, false)
                isInfoVisible =
                    typedArray.getBoolean(R.styleable.ToolbarView_isInfoVisible, false)
            } finally {
                typedArray.recycle()
            }
        }

        // Инициализация компонента произойдёт с помощью XML файла разметки
        // Родитель, к которому прикрепится разметка - это сам компонент
        inflate(context, R.layout.view_toolbar_simple, this)

        // Разметка заинфлейчена, теперь можно работать с ней, как с обычным ViewGroup

        // Ищем и сохраняем в поле ссылку на тайтл
        titleStartView = findViewById(R.id.toolbarTitle)
        titleCenterView = findViewById(R.id.toolbarTitleCenter)

        // Ищем и сохраняем в поле ссылку на кнопку назад
        toolbarArrowBackView = findViewById(R.id.toolbarBackArrowLeft)

        // Ищем и сохраняем в поле ссылку на прогресс-бар
        toolbarProgressView = findViewById(R.id.toolbarLoaderRight)

        // Ищем и сохраняем в поле ссылку на инфо-кнопку
        toolbarInfoView = findViewById(R.id.toolbarInfoBtn)

        // Нажатие на кнопку назад и инфо-кнопку проксируем наружу
        toolbarArrowBackView.setOnClickListener {
            // The callback is read when the click happens, so a listener set later takes effect
            // without registering the click handler again.
            onToolbarBackClick?.invoke()
        }
        toolbarInfoView.setOnClickListener {
            onToolbarInfoClick?.invoke()
        }

        setBackVisible(isBackVisible)
        setProgressVisible(isProgressVisible)
        setInfoVisible(isInfoVisible)
        // The start title wins when both are given: titleStartText "A" with titleCenterText "B"
        // shows only "A", centered text hidden. If both are blank, no title setter is called.
        when {
            titleStart.isNotBlank() -> setTitleText(titleStart)
            titleCenter.isNotBlank() -> setTitleText(titleCenter, true)
            else -> {}
        }
    }

    fun setBackVisible(isVisible: Boolean) {
        toolbarArrowBackView.changeVisibility(isVisible)
    }

    fun setProgressVisible(isVisible: Boolean) {
        toolbarProgressView.changeVisibility(isVisible)
    }

    fun setInfoVisible(isVisible: Boolean) {
        toolbarInfoView.changeVisibility(isVisible)
    }

    /**
     * Setting a listener also shows the back button, and each call replaces the previous listener.
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        setBackVisible(true)
        onToolbarBackClick = listener
    }

    fun setOnInfoClickListener(listener: () -> Unit) {
        setInfoVisible(true)
        onToolbarInfoClick = listener
    }

    /**
     * The two title views are shown one at a time: the chosen one gets the text and the other is
     * turned off through changeVisibility(false).
     */
    fun setTitleText(title: String, isCentered: Boolean = false) {
        if (isCentered) {
            titleStartView.changeVisibility(false)
            titleCenterView.showTextOrGoneView(title)
        } else {
            titleStartView.showTextOrGoneView(title)
            titleCenterView.changeVisibility(false)
        }
    }

    /**
     * Resolves the string resource and then follows the same branching as the String overload; an
     * unknown id makes getString throw Resources.NotFoundException.
     */
    fun setTitleText(titleRes: Int, isCentered: Boolean = false) {
        val textString = context.resources.getString(titleRes)
        if (isCentered) {
            titleStartView.changeVisibility(false)
            titleCenterView.showTextOrGoneView(textString)
        } else {
            titleStartView.showTextOrGoneView(textString)
            titleCenterView.changeVisibility(false)
        }
    }
}
