/*
 * Builds a command line as one newline-joined string and turns it back into a token list. The
 * Builder appends options, flags and arguments, build trims the result, and toList splits it so
 * each token comes back on its own. Parcelable and Serializable let a built command be passed
 * between components.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class Command implements Parcelable, Serializable {
    public static final Creator<Command> CREATOR = new CommandCreator();
    private static final String COMMAND_SEPARATOR = "\n";
    private final String mCommand;

    public Command(String command) {
        this.mCommand = command;
    }

    public Command(Parcel parcel) {
        this.mCommand = parcel.readString();
    }

    /**
     * Example: addOption("i", "in.mp4") then addYesFlag() builds "-i\nin.mp4\n-y", which splits
     * into three tokens. An empty command yields a list holding one empty string, and a token that
     * itself contains a newline is split into two.
     */
    public final ArrayList toList() {
        return new ArrayList(Arrays.asList(this.mCommand.split(COMMAND_SEPARATOR)));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mCommand);
    }

    public static class CommandCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Command(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Command[size];
        }
    }

    public static class Builder {
        private static final String OPTION_PREFIX = "-";
        StringBuilder commandBuilder = new StringBuilder();

        public final void addOption(String name, String value) {
            // Every token is preceded by a separator, which leaves one leading newline; the trim
            // in build removes it.
            this.commandBuilder.append(Command.COMMAND_SEPARATOR);
            if (!name.startsWith(OPTION_PREFIX)) {
                this.commandBuilder.append(OPTION_PREFIX);
            }
            this.commandBuilder.append(name.trim()).append(Command.COMMAND_SEPARATOR).append(value == null ? null : value.trim());
        }

        public final void addYesFlag() {
            this.commandBuilder.append(Command.COMMAND_SEPARATOR);
            this.commandBuilder.append("-y");
        }

        public final void addArgument(String argument) {
            if (argument != null) {
                this.commandBuilder.append(Command.COMMAND_SEPARATOR);
                this.commandBuilder.append(argument.trim());
            }
        }

        public final Command build() {
            return new Command(this.commandBuilder.toString().trim());
        }
    }
}
