package com.google.android.exoplayer2.metadata;

import support.StringFormatter;

import util.FilterHost;
import util.Util;

import player.BaseRenderer;
import player.ExoPlayerImpl;
import player.Format;
import player.MediaMetadata;
import player.MetadataBuilder;
import player.PlayerState;

import events.ListenerEvent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.MetadataDecoder;
import com.google.android.gms.internal.measurement.FormatHolder;

import decoder.DecoderInputBuffer;
import decoder.MetadataDecoderFactory;

import media.MediaPipeline;

import java.util.ArrayList;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public MetadataDecoder metadataDecoder;
    public boolean inputEnded;
    public boolean outputEnded;
    public long streamOffsetUs;
    public Metadata pendingMetadata;
    public final ExoPlayerImpl player;
    public final Handler handler;
    public final MetadataDecoderFactory decoderFactory;
    public final DecoderInputBuffer inputBuffer;
    public long pendingPresentationTime;

    public MetadataRenderer(ExoPlayerImpl player, Looper output) {
        super(5);
        MetadataDecoderFactory decoderFactory = MetadataDecoderFactory.DEFAULT;
        this.player = player;
        this.handler = output == null ? null : new Handler(output, this);
        this.decoderFactory = decoderFactory;
        this.inputBuffer = new DecoderInputBuffer(1);
        // -9223372036854775807L marks an unset time
        this.pendingPresentationTime = -9223372036854775807L;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long offsetUs, long startPositionUs) {
        this.metadataDecoder = ((MediaPipeline) this.decoderFactory).createDecoder(formats[0]);
    }

    @Override
    public final int supportsFormat(Format format) {
        if (((MediaPipeline) this.decoderFactory).isMetadataMimeType(format)) {
            return StringFormatter.capabilities(format.cueFlag == 0 ? 4 : 2, 0, 0);
        }
        return StringFormatter.capabilities(0, 0, 0);
    }

    @Override
    public final void reset() {
        this.pendingMetadata = null;
        this.pendingPresentationTime = -9223372036854775807L;
        this.metadataDecoder = null;
    }

    @Override
    public final void onPositionReset(boolean positionReset, long startPositionUs) {
        this.pendingMetadata = null;
        this.pendingPresentationTime = -9223372036854775807L;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        Metadata decodedMetadata;
        boolean publishedMetadata;
        do {
            publishedMetadata = false;
            if (!this.inputEnded && this.pendingMetadata == null) {
                DecoderInputBuffer buffer = this.inputBuffer;
                buffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, buffer, 0);
                if (result == -4) {
                    if (buffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else {
                        buffer.timeUs = this.streamOffsetUs;
                        buffer.flip();
                        MetadataDecoder decoder = this.metadataDecoder;
                        int i = Util.SDK_INT;
                        Metadata metadata = decoder.decode(buffer);
                        if (metadata != null) {
                            ArrayList entries = new ArrayList(metadata.entries.length);
                            decodeMetadata(metadata, entries);
                            if (!entries.isEmpty()) {
                                Metadata newMetadata = new Metadata(entries);
                                this.pendingMetadata = newMetadata;
                                this.pendingPresentationTime = buffer.decodeTimeUs;
                            }
                        }
                    }
                } else if (result == -5) {
                    Format format = (Format) formatHolder.format;
                    format.getClass();
                    this.streamOffsetUs = format.subsampleOffsetUs;
                }
            }
            decodedMetadata = this.pendingMetadata;
            if (decodedMetadata != null && this.pendingPresentationTime <= positionUs) {
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(0, decodedMetadata).sendToTarget();
                } else {
                    publishMetadata(decodedMetadata);
                }
                this.pendingMetadata = null;
                this.pendingPresentationTime = -9223372036854775807L;
                publishedMetadata = true;
            }
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        } while (publishedMetadata);
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public final void decodeMetadata(Metadata metadata, ArrayList list) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                return;
            }
            Metadata.Entry entry = entryArr[i];
            Format wrappedFormat = entry.getWrappedMetadataFormat();
            if (wrappedFormat == null || !((MediaPipeline) this.decoderFactory).isMetadataMimeType(wrappedFormat)) {
                list.add(entry);
            } else {
                // entries that wrap further metadata are decoded and flattened recursively
                MediaPipeline mediaPipeline = (MediaPipeline) this.decoderFactory;
                MetadataDecoder metadataDecoder = mediaPipeline.createDecoder(wrappedFormat);
                byte[] wrappedMetadataBytes = entry.getWrappedMetadataBytes();
                wrappedMetadataBytes.getClass();
                DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
                decoderInputBuffer.clear();
                decoderInputBuffer.reserve(wrappedMetadataBytes.length);
                decoderInputBuffer.data.put(wrappedMetadataBytes);
                decoderInputBuffer.flip();
                Metadata decode = metadataDecoder.decode(decoderInputBuffer);
                if (decode != null) {
                    decodeMetadata(decode, list);
                }
            }
            i++;
        }
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            publishMetadata((Metadata) msg.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    public final void publishMetadata(Metadata metadata) {
        ExoPlayerImpl exoPlayerImpl = this.player;
        PlayerState playerState = exoPlayerImpl.state;
        MetadataBuilder buildUpon = playerState.mediaMetadata.buildUpon();
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                break;
            }
            entryArr[i].populateMediaMetadata(buildUpon);
            i++;
        }
        playerState.mediaMetadata = new MediaMetadata(buildUpon);
        MediaMetadata buildMediaMetadata = playerState.buildMediaMetadata();
        boolean equals = buildMediaMetadata.equals(playerState.playlistMetadata);
        FilterHost filterHost = playerState.listeners;
        if (!equals) {
            playerState.playlistMetadata = buildMediaMetadata;
            filterHost.queueEvent(14, new ListenerEvent(13, exoPlayerImpl));
        }
        filterHost.queueEvent(28, new ListenerEvent(14, metadata));
        filterHost.flushEvents();
    }
}
