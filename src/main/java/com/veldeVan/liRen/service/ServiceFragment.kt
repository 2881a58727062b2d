/*
 * Builds the service page: a horizontal list of up to five service packages, a stack of up to ten
 * doctor rows, and eight department buttons that open SpecialDeptActivity. The BaseFragment hooks
 * wire the views, the adapter and the click listeners. Each onResume restarts both network streams
 * after disposing the previous subscriptions. The two disposables and request counters are shared
 * between onResume and onDestroy. The counters persist across resumes, so only the first resume
 * repeats the requests.
 */
package com.veldeVan.liRen.service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.base.ui.BaseFragment
import com.veldeVan.liRen.common.adapter.DoctorAdapter.DoctorItemHolder
import com.veldeVan.liRen.homepage.diagnosis.SpecialDeptActivity
import com.veldeVan.liRen.homepage.diagnosis.pojo.DeptInfo
import com.veldeVan.liRen.net.ThrowableHandler
import com.veldeVan.liRen.service.adapter.ServicePackageAdapter
import com.veldeVan.liRen.util.schedulerMapSubscribe
import android.support.v7.widget.LinearLayoutManager
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_service.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

/**
 * Service page
 */
class ServiceFragment : BaseFragment(), AnkoLogger{

    override fun onInflate(): Int {
        return R.layout.fragment_service
    }

    override fun initView() { }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private var adapter: ServicePackageAdapter? = null

    /**
     * Assigned only in onResume, which is why onResume checks isInitialized before disposing.
     */
    private lateinit var packagesDisposable: Disposable
    private lateinit var doctorsDisposable: Disposable

    /**
     * Post-incremented inside repeatUntil and never reset, so it caps the repeats over the
     * fragment's whole life, not per resume.
     */
    private var packagesRequestCount = 0
    private var doctorsRequestCount = 0

    override fun initAdapter(context: Context) {
        rvPackage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Starts empty; the package stream in onResume fills it.
        adapter = ServicePackageAdapter(ArrayList(), context)
        rvPackage.adapter = adapter
    }

    override fun initListener(context: Context) {
        morePackage.setOnClickListener {
            openActivity(PackageActivity::class.java)
        }
        
        familyPlanning.setOnClickListener {
            // Each department button passes a fixed id together with its own name and icon. The
            // ids run "1" to "8" in the order of the buttons here.
            SpecialDeptActivity.start(context, DeptInfo("1", resources.getString(R.string.dept_family_planning), R.mipmap.dept_family_planning))
        }
        
        obstetrical.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("2", resources.getString(R.string.dept_obstetrical), R.mipmap.dept_obstetrical))
        }

        reproduction.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("3", resources.getString(R.string.dept_reproduction), R.mipmap.dept_reproduction))
        }
        
        gynaecology.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("4", resources.getString(R.string.dept_gynaecology), R.mipmap.dept_gynaecology))
        }
        
        galactophore.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("5", resources.getString(R.string.dept_galactophore), R.mipmap.dept_galactophore))
        }

        pediatrics.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("6", resources.getString(R.string.dept_pediatrics), R.mipmap.dept_pediatrics))
        }
        
        internal.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("7", resources.getString(R.string.dept_internal), R.mipmap.dept_internal))
        }
        
        surgery.setOnClickListener {
            SpecialDeptActivity.start(context, DeptInfo("8", resources.getString(R.string.dept_surgery), R.mipmap.dept_surgery))
        }
    }
    
    @SuppressLint("InflateParams")
    override fun onResume() {
        super.onResume()

        // Disposing first stops an earlier stream from still writing into the adapter after a
        // later resume.
        if (::packagesDisposable.isInitialized) packagesDisposable.dispose()
        // repeatUntil resubscribes after each completion while its check returns false, and the
        // check compares the count before incrementing. On the first resume, counts 0 to 10 give
        // false and 11 gives true, so 12 requests run and each emission replaces the adapter data.
        // On later resumes the count is already 12, so a single request runs.
        packagesDisposable = schedulerMapSubscribe(
                ApiClient.packageService().getPackageList(AppPreferences.getUserId())
                        .repeatUntil {
                            // stop once the previous count exceeds 10
                            packagesRequestCount++ > 10
                        },
                {
                    info("Packages: " + it.size)
                    // Keeps the first five packages. The !! throws if initAdapter has not run
                    // before this callback.
                    adapter!!.setData(it.take(5).toMutableList())
                },
                ThrowableHandler(activity, "ServiceFragmentTC")
        )

        if (::doctorsDisposable.isInitialized) doctorsDisposable.dispose()
        doctorsDisposable = schedulerMapSubscribe(
                ApiClient.doctorService().getDoctors(AppPreferences.getUserId(), 0, 0)
                        .repeatUntil {
                            // Same counting as the package stream but with its own counter, so
                            // this also makes 12 requests on the first resume and one afterwards.
                            doctorsRequestCount++ > 10
                        },
                {
                    info("Doctors: " + it.size)
                    val inflater: LayoutInflater = LayoutInflater.from(activity)

                    // Remove all views before adding new items
                    doctorContainer.removeAllViews()

                    // Shows at most ten doctors. Since the container was just cleared, repeated
                    // emissions replace the rows rather than stacking them.
                    for (doctor in it.take(10)) {
                        // A null parent is what the InflateParams suppression covers. The item
                        // root's layout attributes are not applied, and addView gives it default
                        // layout params.
                        val item: View = inflater.inflate(R.layout.item_doctor, null)
                        val holder = DoctorItemHolder(item)
                        holder.updateWith(doctor, activity,true)
                        doctorContainer.addView(item)
                    }
                },
                ThrowableHandler(activity, "ServiceFragmentTC")
        )
    }
    
    /**
     * Disposes the requests of the latest onResume (each onResume disposes the earlier ones). If
     * onResume never ran, the lateinit reads throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        packagesDisposable.dispose()
        doctorsDisposable.dispose()
    }
}
