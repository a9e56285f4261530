// Stand-in for the Firebase Realtime Database client, which no registry here serves: a plain type.
package com.google.firebase.database;

public class DatabaseError {
}
