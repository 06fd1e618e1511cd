// Stand-in for the Smaato ad SDK's user targeting settings (an ad service, not rebuilt).
package com.smaato.soma.internal.requests.settings;

public class UserSettings {
    private Gender userGender;
    private int age;

    public enum Gender {
        MALE, FEMALE
    }

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }

    public Gender getUserGender() {
        return userGender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }
}
