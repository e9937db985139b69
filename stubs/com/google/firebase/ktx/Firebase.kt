// Stand-in for the Firebase SDK entry point (the service needs the maker's project configuration and the
// registry serves no firebase-analytics-ktx). Only what the app calls. See README.md, "Stand-ins".
package com.google.firebase.ktx

object Firebase
