/*
 * Hosts the app's navigation graph, toolbar and bottom navigation, and restyles the toolbar,
 * status bar and bottom bar for each destination. onCreate wires the toolbar, NavHostFragment and
 * destination listener and restores saved navigation state. It then picks the first screen in
 * order: login, home or notification through handleDeepLink, then the one-shot requests held in
 * the companion object (try-on detail, edit profile, profile). Each destination change runs
 * navigationListener, which calls the colour helpers, updateToolbar and the back-button helpers;
 * later calls overwrite the alignment, colours and up icon set by earlier ones. SharedPreferences
 * hold the login flag, token expiry, stored user JSON and the edit-profile request that
 * onSupportNavigateUp reads.
 */
package com.eldelin.looke.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.eldelin.looke.R
import com.eldelin.looke.common.helper.ActivityCommunicator
import com.eldelin.looke.common.helper.Constanta
import com.eldelin.looke.common.util.SharedPreferences
import com.eldelin.looke.common.util.gone
import com.eldelin.looke.common.util.visible
import com.eldelin.looke.data.model.product.Variant
import com.eldelin.looke.data.model.profile.ProfileResponse
import com.eldelin.looke.ui.home.HomeFragmentDirections
import com.eldelin.looke.ui.v2.signupmission.SignUpMissionActivity
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), ActivityCommunicator {

	private val vm: MainViewModel by viewModel()
	/**
	 * Assigned in onCreate; any helper that reads navController or toolbar before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var navController: NavController
	private lateinit var toolbar: Toolbar
	private lateinit var navHostFragment : NavHostFragment
	/**
	 * Refreshed from the launching intent on each handleDeepLink call; only its "name" entry is
	 * read.
	 */
	private var extras: Bundle? = null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)

		// Must run before setupActionBarWithNavController, which needs the support action bar
		// installed by setSupportActionBar and throws without one.
		setupToolbar()
		navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
		navController = navHostFragment.navController
		// Built from the graph, so only the graph's start destination counts as top level and
		// every other destination shows an up arrow; there is no drawer, and the fallback listener
		// reports that up was not handled.
		val appBar = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
				.setFallbackOnNavigateUpListener { false }.build()
		setupActionBarWithNavController(navHostFragment.navController, appBar)
		// Registered before any navigation below, so the programmatic navigations in this method
		// also restyle the toolbar; NavController also calls it at once for a destination that is
		// already current.
		navController.addOnDestinationChangedListener(navigationListener)
		val navView: BottomNavigationView = findViewById(R.id.bottomNavigationView)
		navView.setupWithNavController(navController)
		// A null tint list lets menu icons keep their own drawable colours instead of the
		// selected/unselected tint.
		findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemIconTintList = null


		// True only when the saved state held a "state" bundle; it tells handleDeepLink and
		// checkLogin not to push home over the restored stack.
		var detailLinkRestoredFromBundle = false
		if (savedInstanceState != null) {
			val bundle = savedInstanceState.getBundle("state")
			// Reads the bundle that onSaveInstanceState stores under the same "state" key.
			navController.restoreState(bundle)
			detailLinkRestoredFromBundle = bundle != null
		}

		// Re-creating a channel with the same id does not reset settings the user has changed on
		// it.
		initNotificationChannel()
		handleDeepLink(detailLinkRestoredFromBundle)

		// Consumed once: the flag is cleared before navigating, so a recreated activity does not
		// reopen the detail. With VARIANG null the flag is still cleared and nothing opens.
		if(FROM_TRY_ON){
			FROM_TRY_ON = false
			val action = VARIANG?.let { HomeFragmentDirections.actionHomeFragmentToDetailProductFragment(it.slug) }
			if(action != null){
				// Popping the current destination inclusively makes the detail replace it instead
				// of stacking on top.
				val navOptions = navController.currentDestination?.id?.let {
					NavOptions.Builder().setPopUpTo(it, true).build()
				}
				navController.navigate(action, navOptions)
			}
		}

		if (REQ_UPDATE_PROFILE){
			// The request is persisted so onSupportNavigateUp on Edit Profile can tell whether to
			// open SignUpMissionActivity instead of going back. The else branch clears it on every
			// other first start; a recreated activity keeps it for its restored Edit Profile.
			SharedPreferences(this).save("is_req_update_profile", true)
			// The stored user JSON is parsed with Gson and handed to Edit Profile as its "profile"
			// argument.
			val user = SharedPreferences(this).loadString("user")
			val gson = Gson().fromJson(user, ProfileResponse::class.java)
			// Popping up to the start destination inclusively clears the stack under Edit Profile,
			// so up there goes through the Edit Profile branch of onSupportNavigateUp.
			val startDestinationId = navController.graph.startDestination
			val navOptions = NavOptions.Builder()
					.setPopUpTo(startDestinationId, true)
					.build()
			val bundle = Bundle()
			bundle.putParcelable("profile", gson)
			navController.navigate(R.id.editProfileFragment, bundle, navOptions)
			// Cleared after navigating, as FROM_TRY_ON is, so a recreated activity keeps its
			// restored screens instead of reopening Edit Profile.
			REQ_UPDATE_PROFILE = false
		}else if (savedInstanceState == null){
			SharedPreferences(this).save("is_req_update_profile", false)
		}

		// Cleared first; the toolbar is styled here directly and again by navigationListener when
		// profileFragment becomes current.
		if (REQ_PROFILE){
			REQ_PROFILE = false
			changeToolbarColorToBlack()
			updateToolbar(
					haveLogo = false,
					haveTitle = true,
					isBackbuttonActive = false
			)
			showBottomNav()

			val startDestinationId = navController.graph.startDestination
			val navOptions =
					NavOptions.Builder().setPopUpTo(startDestinationId, true).build()

			navController.navigate(R.id.profileFragment, null, navOptions)
		}
	}

	/**
	 * Stored under "state", the key onCreate reads back; the two must match.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		val state = navController.saveState()
		outState.putBundle("state", state)
	}

	/**
	 * Three routes. Logged in with no "name" extra goes to checkLogin. Logged in with a "name"
	 * extra opens notifications. Not logged in opens login with the stack popped to the start
	 * destination.
	 */
	private fun handleDeepLink(isLoadedFromBundle: Boolean) {
		//check login session
		extras = intent?.extras
		val name = extras?.getString("name")
		// Logs the raw "name" extra, null included, on every start.
		Log.e("message","title $name")
		if(SharedPreferences(this).loadBoolean("login")) {
			if (name.isNullOrEmpty()) {
				checkLogin(isLoadedFromBundle)
			}
			else {
				// On a fresh start home is navigated to first and notification second, both with
				// the same pop options.
				if (!isLoadedFromBundle) {
					// Cancels a pending edit-profile request, so onCreate does not navigate over
					// the notification screen. savedInstanceState is null on this path, so
					// onCreate then saves false for "is_req_update_profile".
					REQ_UPDATE_PROFILE = false
					val startDestinationId = navController.graph.startDestination
					val navOptions =
							NavOptions.Builder().setPopUpTo(startDestinationId, true).build()

					navController.navigate(R.id.homeFragment, null, navOptions)
					navController.navigate(R.id.notificationFragment,
							null, navOptions)
				}else{
					val startDestinationId = navController.graph.startDestination
					val navOptions =
						NavOptions.Builder().setPopUpTo(startDestinationId, true).build()

					navController.navigate(
						R.id.notificationFragment,
						null, navOptions
					)
				}
			}
		}else{
			val startDestinationId = navController.graph.startDestination
			val navOptions =
					NavOptions.Builder().setPopUpTo(startDestinationId, true).build()

			navController.navigate(R.id.loginFragment, null, navOptions)
		}

	}

	/**
	 * Only a valid token leads to a navigation, and only on a fresh start; with restored state the
	 * restored stack stays. An expired token just shows the toast and leaves the current
	 * destination in place.
	 */
	private fun checkLogin(isLoadedFromBundle: Boolean) {
		if (SharedPreferences(this).loadBoolean("login")) {
			// "timeout" holds the expiry text that isTokenValid parses.
			val isValid = isTokenValid(SharedPreferences(this).loadString("timeout").toString())
			if (isValid) {
				if (!isLoadedFromBundle) {
					val startDestinationId = navController.graph.startDestination
					val navOptions =
							NavOptions.Builder().setPopUpTo(startDestinationId, true).build()
					navController.navigate(R.id.homeFragment, null, navOptions)

				}
			} else {
				Toast.makeText(
						this,
						"Sesi Anda Telah Berakhir" + "," + "Silahkan Login Kembali!",
						Toast.LENGTH_SHORT
				).show()
			}
		}
	}

	/**
	 * Channels exist only on API 26 (O) and above, so older devices skip this and post without
	 * one.
	 */
	private fun initNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelMessage = NotificationChannel(
					Constanta.CHANNEL_ID_GENERAL,
					Constanta.CHANNEL_NAME_GENERAL,
					NotificationManager.IMPORTANCE_DEFAULT
			)
			channelMessage.description = "general"
			channelMessage.enableLights(true)
			channelMessage.lightColor = ContextCompat.getColor(this, R.color.colorAccent)
			channelMessage.enableVibration(true)
			channelMessage.importance = NotificationManager.IMPORTANCE_DEFAULT
			// Vibrates for 1000 ms after an initial 1000 ms delay.
			channelMessage.vibrationPattern = longArrayOf(1000, 1000)
			val notificationManger =
					getSystemService(NOTIFICATION_SERVICE) as NotificationManager
			notificationManger.createNotificationChannel(channelMessage)
		}
	}

	/**
	 * Parses the text in the device's default time zone with pattern yyyy-MM-dd'T'HH:mm:ss.
	 * parse(String) ignores trailing text such as a zone suffix and throws ParseException when the
	 * start does not match. The token is valid only while the current time is strictly before
	 * expiry; at equal millis it counts as expired.
	 */
	private fun isTokenValid(expiredIn: String): Boolean {
		val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
		val expiryDate = parser.parse(expiredIn)
		val currentTime = System.currentTimeMillis()
		val expiryTime = expiryDate.time
		return currentTime < expiryTime
	}

	private fun setupToolbar() {
		val view = findViewById<Toolbar>(R.id.mainToolbar)
		toolbar = view
		setSupportActionBar(view)
	}

	private fun showBottomNav() {
		findViewById<BottomNavigationView>(R.id.bottomNavigationView).visible()
	}

	private fun hideBottomNav() {
		findViewById<BottomNavigationView>(R.id.bottomNavigationView).gone()
	}

	/**
	 * The up indicator is always set to the small icon here; callers wanting another icon call a
	 * changeBackButtonTo helper afterwards. Alignment changes only in two cases. Back active
	 * without centering gives start alignment; centering gives center plus padding. With neither,
	 * earlier alignment stays, e.g. loginFragment centers the text before calling.
	 */
	private fun updateToolbar(haveLogo: Boolean, haveTitle: Boolean, isBackbuttonActive: Boolean, enableCenterText: Boolean = false) {
		changeBackButtonToSmallBlack(isBackbuttonActive)
		if (haveLogo) findViewById<AppCompatImageView>(R.id.img_icon).visibility = View.VISIBLE else findViewById<AppCompatImageView>(R.id.img_icon).visibility = View.GONE
		if (haveTitle) findViewById<AppCompatTextView>(R.id.text_toolbar).visibility = View.VISIBLE else findViewById<AppCompatTextView>(R.id.text_toolbar).visibility = View.GONE

		// The title text always comes from the current destination's label in the graph.
		findViewById<AppCompatTextView>(R.id.text_toolbar).text = navController.currentDestination?.label.toString()

		if(isBackbuttonActive && !enableCenterText){
			toolbar.findViewById<TextView>(R.id.text_toolbar).apply{
				textAlignment = TEXT_ALIGNMENT_TEXT_START
			}
		}else if(enableCenterText){
			// right padding of one action bar height balances the back button so the title stays centered
			val typedArray = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
			val actionBarHeight = typedArray.getDimensionPixelSize(0, -1)
			// Padding set here stays on the view for later destinations; detailProductFragment and
			// productsFragment reset it to zero.
			toolbar.findViewById<TextView>(R.id.text_toolbar).apply{
				textAlignment = TEXT_ALIGNMENT_CENTER
				// For notification titles, left and right padding are zeroed instead of adding the
				// action bar height.
				if(text == "Notifikasi" || text == "Notification"){
					setPadding(0,this.paddingTop,0, this.paddingBottom)
				}else {
					setPadding(
								this.paddingLeft,
								this.paddingTop,
								actionBarHeight,
								this.paddingBottom
						)
				}
			}
			// Recycled only after reading, since a TypedArray must not be read once returned to
			// the pool.
			typedArray.recycle()
		}
	}

	/**
	 * The three changeBackButton helpers differ only in the up icon drawable.
	 */
	private fun changeBackButtonToSmallBlack(isBackbuttonActive: Boolean) {
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(isBackbuttonActive)
			setHomeButtonEnabled(isBackbuttonActive)
			setHomeAsUpIndicator(R.drawable.ic_back_btn)
		}
	}

	private fun changeBackButtonToBlack(isBackbuttonActive: Boolean) {
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(isBackbuttonActive)
			setHomeButtonEnabled(isBackbuttonActive)
			setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24)
		}
	}

	private fun changeBackButtonToWhite(isBackbuttonActive: Boolean) {
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(isBackbuttonActive)
			setHomeButtonEnabled(isBackbuttonActive)
			setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
		}
	}

	/**
	 * Branches on the label text "Edit Profile" from the graph, so renaming that label disables
	 * this branch.
	 */
	override fun onSupportNavigateUp(): Boolean {
		return when{
			navController.currentDestination?.label == "Edit Profile" -> {
				// Set true by onCreate when Edit Profile was opened by request; it is cleared here
				// before leaving, so a second up from Edit Profile navigates normally.
				val isReqProfile = SharedPreferences(this).loadBoolean("is_req_update_profile")
				if (isReqProfile){
					SharedPreferences(this).save("is_req_update_profile", false)
					SignUpMissionActivity.start(this, isClearBackStack = false, 1)
					return true
				}else{
					// Uses a configuration built the same way as the one in onCreate, so top-level
					// handling matches the action bar.
					return navController.navigateUp(
							AppBarConfiguration.Builder(navController.graph)
									.setOpenableLayout(null)
									.setFallbackOnNavigateUpListener { false }
									.build()
					) || super.onSupportNavigateUp()
				}

			}
			// Up on home closes the activity.
			navController.currentDestination?.id == R.id.homeFragment -> {
				finish()
				super.onSupportNavigateUp()
			}
			else -> navController.navigateUp(
					AppBarConfiguration.Builder(navController.graph)
							.setOpenableLayout(null)
							.setFallbackOnNavigateUpListener { false }
							.build()
			) || super.onSupportNavigateUp()
		}
	}

	/**
	 * While FLAG_NOT_TOUCHABLE is set the window gets no touch events; each disableTouch needs a
	 * matching enableTouch or the screen stays untouchable.
	 */
	override fun disableTouch() {
		window.setFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		)
	}

	override fun enableTouch() {
		window.clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		)
	}

	override fun onBackPressed() {
		super.onBackPressed()
	}

	/**
	 * The final state is a black app bar and status bar and a white, start-aligned title. On API
	 * 23 (M) and above, systemUiVisibility is set to 0, which clears the light-status-bar flag and
	 * every other flag so status icons draw light.
	 */
	private fun changeToolbarColorToBlack() {
		val decorView = window.decorView.findViewById<View>(android.R.id.content)
		var uiOptions = decorView.systemUiVisibility
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		}
		decorView.systemUiVisibility = uiOptions
		val colorDark = ContextCompat.getColor(this, R.color.colorPrimaryDark)
		window.statusBarColor = colorDark
		decorView.systemUiVisibility =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 0 else uiOptions
		findViewById<AppCompatTextView>(R.id.text_toolbar).setTextColor(
			ContextCompat.getColor(
				this,
				R.color.textColorWhite
			)
		)
		findViewById<AppCompatTextView>(R.id.text_toolbar).textAlignment =
			TEXT_ALIGNMENT_TEXT_START
		findViewById<AppCompatTextView>(R.id.text_toolbar).setTextColor(
			ContextCompat.getColor(
				this,
				R.color.colorBlack
			)
		)
		findViewById<AppCompatTextView>(R.id.text_toolbar).setTextColor(
			ContextCompat.getColor(
				this,
				R.color.textColorWhite
			)
		)
		// The window must draw system bar backgrounds for statusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = ContextCompat.getColor(this, R.color.colorBlack)
		findViewById<AppBarLayout>(R.id.appbarLayout).setBackgroundResource(R.color.colorBlack)
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.textColorWhite))
	}

	/**
	 * Light style: on API 23 (M) and above, the light-status-bar flag makes status icons dark. The
	 * title is centered and black on a white app bar. updateToolbar can still switch it to start
	 * alignment afterwards, e.g. detailHistoryFragment with back active and no centering.
	 */
	private fun changeToolbarColorToWhite() {
		val decorView = window.decorView.findViewById<View>(android.R.id.content)
		var uiOptions = decorView.systemUiVisibility
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		}
		decorView.systemUiVisibility = uiOptions
		val colorDark = ContextCompat.getColor(this, R.color.colorPrimaryDark)
		window.statusBarColor = colorDark
		findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
			textAlignment = TEXT_ALIGNMENT_CENTER
			setTextColor(
				ContextCompat.getColor(
					this@MainActivity,
					R.color.colorBlack
				)
			)
		}
		findViewById<AppBarLayout>(R.id.appbarLayout).setBackgroundResource(R.color.textColorWhite)
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorBlack))
	}

	/**
	 * Destinations without a branch keep the previous colours, alignment and bottom bar state.
	 * Inside a branch the colour helper runs first, then updateToolbar, then any
	 * changeBackButtonTo helper. For settingFragment, updateToolbar installs the small icon and
	 * changeBackButtonToWhite then replaces it with the white one.
	 */
	private val navigationListener =
		NavController.OnDestinationChangedListener { controller, destination, arguments ->
			when (destination.id) {
				R.id.registerFragment -> {
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					hideBottomNav()
				}

				R.id.alamatPengirimFragment -> {
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					changeToolbarColorToWhite()
					changeBackButtonToBlack(isBackbuttonActive = true)
				}

				// Leaves colours and bottom bar visibility as the previous destination left them.
				R.id.emailVerificationFragment -> updateToolbar(
					haveLogo = false,
					haveTitle = true,
					isBackbuttonActive = true
				)

				R.id.forgotPasswordFragment -> {
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					hideBottomNav()
				}

				// updateToolbar is told the back button is off, so it hides up and leaves
				// alignment alone; up is then re-enabled with the black arrow. Padding is zeroed
				// to drop any right padding left by a centered screen.
				R.id.detailProductFragment -> {
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = false
					)
					supportActionBar?.apply {
						setDisplayHomeAsUpEnabled(true)
						setHomeButtonEnabled(true)
						setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24)
					}
					toolbar.findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						setPadding(0, 0, 0, 0)
					}
					hideBottomNav()
				}

				R.id.settingFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = false,
						isBackbuttonActive = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
					hideBottomNav()
				}

				R.id.profileFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = false
					)
					showBottomNav()
				}

				R.id.detailListRewardFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
					hideBottomNav()
				}

				R.id.detailRewardFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = false,
						isBackbuttonActive = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
					hideBottomNav()
				}

				// Alignment is set before updateToolbar because, with back off and no centering,
				// updateToolbar leaves it untouched.
				R.id.loginFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = false
					)
					hideBottomNav()
				}

				R.id.homeFragment -> {
					changeToolbarColorToWhite()
					updateToolbar(
						haveLogo = true,
						haveTitle = false,
						isBackbuttonActive = false
					)
					showBottomNav()
				}

				R.id.productsFragment -> {
					changeToolbarColorToWhite()
					// Zeroed before updateToolbar, which does not touch padding in this no-back,
					// no-center case.
					toolbar.findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						setPadding(0, 0, 0, 0)
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = false
					)
					showBottomNav()

				}

				// Centered title with back active; updateToolbar adds right padding of one action
				// bar height to balance the up button.
				R.id.changePasswordFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.privacyPolicyFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.termConditionFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.infoFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
					hideBottomNav()
				}

				R.id.editProfileFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				2131297374 -> {
					changeToolbarColorToWhite()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
				}

				R.id.detailHistoryFragment -> {
					changeToolbarColorToWhite()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					changeBackButtonToBlack(isBackbuttonActive = true)
					hideBottomNav()

				}

				R.id.notificationFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.myReviewFragment -> {
					changeToolbarColorToWhite()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					hideBottomNav()
				}

				R.id.rewardFragment -> {
					changeToolbarColorToBlack()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = false
					)
					showBottomNav()
				}

				// Dark style with a white arrow; the bottom bar is hidden first, which does not
				// affect the toolbar calls after it.
				R.id.beautyProfileFragment -> {
					hideBottomNav()
					changeToolbarColorToBlack()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
				}

				R.id.myInterestFragment -> {
					changeToolbarColorToBlack()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					changeBackButtonToWhite(isBackbuttonActive = true)
					hideBottomNav()
				}

				R.id.articelFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.videoFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						enableCenterText = true
					)
					hideBottomNav()
				}

				R.id.listPhotoFragment -> {
					changeToolbarColorToWhite()
					// The positional true is enableCenterText.
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						true
					)
					hideBottomNav()
				}

				R.id.productMostReviewedFragment -> {
					changeToolbarColorToWhite()
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						true
					)
					hideBottomNav()
				}

				R.id.socialMediaFragment -> {
					changeToolbarColorToWhite()
					findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
						textAlignment = TEXT_ALIGNMENT_CENTER
					}
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true,
						true
					)
					hideBottomNav()
				}

				// No colour helper runs, so the web view screen keeps the previous destination's
				// colours.
				R.id.webViewFragment -> {
					updateToolbar(
						haveLogo = false,
						haveTitle = true,
						isBackbuttonActive = true
					)
					hideBottomNav()
				}
			}
		}

	/**
	 * Styles the toolbar from a title string instead of the current destination. Titles in the
	 * list get the dark style and a black bar. Beauty profile, interest, social media, "Detail
	 * Reward" and "List Reward" are centered with a white arrow; setting has its text cleared; my
	 * account and reward fall to start alignment. Any other title gets the light style, centered,
	 * in textPrimary.
	 */
	private fun updateToolbarFromNestedNavigate(
		haveLogo: Boolean,
		haveTitle: Boolean,
		isBackbuttonActive: Boolean,
		title: String
	) {
		if (haveLogo) findViewById<AppCompatImageView>(R.id.img_icon).visibility = View.VISIBLE else findViewById<AppCompatImageView>(
			R.id.img_icon
		).visibility = View.GONE
		if (haveTitle) findViewById<AppCompatTextView>(R.id.text_toolbar).visibility =
			View.VISIBLE else findViewById<AppCompatTextView>(R.id.text_toolbar).visibility = View.GONE

		val decorView = window.decorView.findViewById<View>(android.R.id.content)
		var uiOptions = decorView.systemUiVisibility
		// Set before the checks, so only the setting branch later changes it.
		findViewById<AppCompatTextView>(R.id.text_toolbar).text = title
		if (title == getString(
				R.string.my_account
			)
			|| title == getString(
				R.string.reward
			)
			|| title == getString(
				R.string.beauty_profile
			)
			|| title == getString(
				R.string.interest
			)
			|| title == "Detail Reward"
			|| title == getString(
				R.string.setting
			)
			|| title == "List Reward"
			|| title == getString(
				R.string.social_media
			)
		) {
			// On API 23 (M) and above, assigning 0 clears every system UI flag, including light
			// status bar.
			decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 0 else uiOptions
			findViewById<AppCompatTextView>(R.id.text_toolbar).setTextColor(
				ContextCompat.getColor(
					this,
					R.color.textColorWhite
				)
			)
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = ContextCompat.getColor(this, R.color.colorBlack)
			findViewById<AppBarLayout>(R.id.appbarLayout).setBackgroundResource(R.color.colorBlack)
			if (title == getString(
					R.string.beauty_profile
				)
			) {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_CENTER
				}
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else if (title == getString(
					R.string.setting
				)
			) {
				// The setting screen shows only the white arrow, with an empty title.
				findViewById<AppCompatTextView>(R.id.text_toolbar).text = ""
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else if (title == "Detail Reward") {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_CENTER
				}
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else if (title == "List Reward") {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_CENTER
				}
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else if (title == getString(
					R.string.interest
				)
			) {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_CENTER
				}
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else if (title == getString(
					R.string.social_media
				)
			) {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_CENTER
				}
				supportActionBar?.apply {
					setDisplayHomeAsUpEnabled(isBackbuttonActive)
					setHomeButtonEnabled(isBackbuttonActive)
					setHomeAsUpIndicator(R.drawable.ic_baseline_keyboard_backspace_24_white)
				}
			} else {
				findViewById<AppCompatTextView>(R.id.text_toolbar).apply {
					textAlignment = TEXT_ALIGNMENT_TEXT_START
				}
			}
		} else {
			// The light-status-bar flag is added on top of the flags already on the content view.
			decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else uiOptions
			val colorDark = ContextCompat.getColor(this, R.color.colorPrimaryDark)
			window.statusBarColor = colorDark
			findViewById<AppCompatTextView>(R.id.text_toolbar).setTextColor(
				ContextCompat.getColor(
					this,
					R.color.textPrimary
				)
			)
			findViewById<AppCompatTextView>(R.id.text_toolbar).textAlignment =
				TEXT_ALIGNMENT_CENTER
			findViewById<AppBarLayout>(R.id.appbarLayout).setBackgroundResource(R.color.textColorWhite)
			findViewById<AppCompatTextView>(R.id.text_toolbar).text = title
		}


	}

	/**
	 * Process-wide flags that survive activity recreation but not process death. This class only
	 * reads them; it resets FROM_TRY_ON, REQ_UPDATE_PROFILE and REQ_PROFILE to false, and reads
	 * VARIANG only while FROM_TRY_ON is true.
	 */
	companion object{
		var REQ_UPDATE_PROFILE = false
		var REQ_PROFILE = false
		var FROM_TRY_ON = false
		var VARIANG : Variant? = null
	}

}
