package io.dalnorio.rightcar.console

/** Shared steps of the job tests: sign in on the login screen as a user does, with the code the stand-in sent. */
fun ConsoleHost.signIn(phone: String = REGISTERED_PHONE) {
    command("type etNumber $phone")
    command("tap btnGetSms")
    command("wait")
    command("type codeInput ${backend.lastSmsCode(phone)}")
    command("wait")
}

/** Starts the app from its launcher and signs in; the first open's how-to-use is left with back. */
fun ConsoleHost.startSignedIn(phone: String = REGISTERED_PHONE): ConsoleHost {
    start()
    if (top?.javaClass?.simpleName == "HowToUseActivity") command("back")
    signIn(phone)
    return this
}

/** The phone the stand-in's seed lists as registered (documents accepted). */
const val REGISTERED_PHONE = "+7 900 000-00-00"
