/*
 * Shows an article's web page together with a comment bar for favouriting, commenting and sharing.
 * start puts the ArticleInfo into the intent, and initData reads it back and hands its url to the
 * inherited web view. initView reads the same article, so it depends on initData having run first.
 * Each of the three actions checks login first and opens LoginActivity if the user is not logged
 * in. Favourites and comments go to the activity service through schedulerSubscribe; sharing opens
 * the UMeng panel, and a completed share is reported to the server from onResult.
 */
package com.veldeVan.liRen.common

import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import butterknife.OnClick
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.common.pojo.ArticleInfo
import com.veldeVan.liRen.common.pojo.ResponseInfo
import com.veldeVan.liRen.login.LoginActivity
import com.veldeVan.liRen.net.ResponseCode
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.util.gone
import com.veldeVan.liRen.util.schedulerSubscribe
import com.veldeVan.liRen.util.show
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_article_detail.*

class ArticleDetailActivity : WebViewActivity(), UMShareListener {

    companion object {
        private val articleExtraKey = "DATA_ARTICLE"
        private val TAG = "ArticleDetailActivity"

        @JvmStatic
        fun start(context: Context, article: ArticleInfo) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra(articleExtraKey, article)
            context.startActivity(intent)

            Log.i(TAG, "start: $article")
        }
    }

    private lateinit var article: ArticleInfo
    private lateinit var umShareAPI: UMShareAPI

    private var favDisposable: Disposable? = null
    private var commentDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The cast to a non-null ArticleInfo throws if the extra is missing, so this screen has to
        // be opened through start.
        article = intent.getSerializableExtra(articleExtraKey) as ArticleInfo
        url = article.url
        umShareAPI = UMShareAPI.get(this)
    }

    override fun initView() {
        super.initView()

        commentBarContainer.show()
        webView.webChromeClient = null
        progressBar.gone()
        ab.setTitle("文章详情")
        // The checkbox starts from the article's stored flag; later clicks change only the
        // checkbox and never article.isFav.
        isFav.isChecked = article.isFav
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending requests stops their callbacks from touching views after the
        // activity is gone.
        favDisposable?.dispose()
        commentDisposable?.dispose()
        shareDisposable?.dispose()
        umShareAPI.release()
    }

    //***************************************
    // 处理交互事件
    //***************************************

    @OnClick(R.id.commentBar_share)
    fun onShareClicked() {
        Log.i(TAG, "onShareClicked: ")

        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this)
            return
        }

        val media = UMWeb(article.url)
        media.setTitle(article.title)
        // The description is whatever title the web view has loaded at click time.
        media.setThumb(UMImage(this, article.thumb))
        media.setDescription(webView.title)
        // The activity is its own share listener, so onStart, onResult, onError and onCancel below
        // receive the outcome.
        ShareAction(this@ArticleDetailActivity)
            .withMedia(media)
            .setDisplayList(
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setCallback(this@ArticleDetailActivity)
            .open()
    }

    @OnClick(R.id.isFav)
    fun onSetFavClicked() {
        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this)
            // The click has already toggled the box before this runs, so flipping it again puts it
            // back as it was for a user who is not logged in.
            isFav.isChecked = !isFav.isChecked
            return
        }

        // The flag is read after the click, so going from unchecked to checked sends 1 and going
        // from checked to unchecked sends 0; on success only the server message is shown, since
        // the box already matches.
        favDisposable = schedulerSubscribe(
            ApiClient.activityService()
                .collectArticle(
                    AppPreferences.getUserId(),
                    article.id,
                    if (isFav.isChecked) 1 else 0
                ),
            {
                showToast(it.msg)
            },
            {
                // 收藏失败要恢复刚才的显示
                isFav.isChecked = !isFav.isChecked
                ThrowableHandler(this).accept(it)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results are forwarded here so that the share SDK can deliver them to the listener
        // methods.
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(R.id.postComment)
    fun onCommentClicked() {
        if (!AppPreferences.isLoggedIn()) {
            LoginActivity.start(this)
            return
        }

        val comment = inputComment.text.toString()
        // Trimming every character up to a space rejects input made only of whitespace, but the
        // untrimmed text is what gets sent.
        if (TextUtils.isEmpty(comment.trim { it <= ' ' })) {
            showToast(R.string.toast_please_input_comment)
            return
        }
        commentDisposable = schedulerSubscribe<ResponseInfo<Void>>(
            ApiClient.activityService().commentArticle(AppPreferences.getUserId(), article.id, comment),
            Consumer {
                showToast(it.msg)

                // The message is shown for every status, but the input is cleared only on SUCCESS,
                // so text the server rejects stays in the box for another try.
                if (it.status == ResponseCode.SUCCESS) {
                    // 清除输入框的内容
                    inputComment.setText("")
                    // 收起键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            },
            ThrowableHandler(this)
        )
    }

    //***************************************
    // 处理分享事件
    //***************************************

    override fun onStart(share_media: SHARE_MEDIA) {
        Log.d(TAG, "onStart: ")
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        // The server is told about the share only after the SDK reports success; this call
        // subscribes directly with the io and main schedulers rather than going through
        // schedulerSubscribe.
        shareDisposable = ApiClient.activityService().shareArticle(AppPreferences.getUserId(), article.id)
            .subscribeOn(Schedulers.io())
            .observeOn(ApiClient.mainScheduler)
            .subscribe(Consumer {
                showToast(it.msg)
                Log.d(TAG, "accept: share success")
            }, ThrowableHandler(this))

        Log.d(TAG, "onResult: share success")
    }

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        // Errors are told apart by a code inside the message text; any other message, or none,
        // shows no toast.
        val message = throwable.message ?: ""

        when {
            // The codes are checked in order, so a message that contains both shows only the first
            // toast.
            message.contains("2008") -> {
                showToast(R.string.toast_share_cannot_find_apps_to_call)
            }
            message.contains("2003") -> { // 同一接口短时间内收到大量请求
                showToast(R.string.toast_share_too_frequently)
            }
        }
    }

    override fun onCancel(share_media: SHARE_MEDIA) {
        // A cancelled share only logs and sends nothing to the server.
        Log.d(TAG, "onCancel: ")
    }
}
