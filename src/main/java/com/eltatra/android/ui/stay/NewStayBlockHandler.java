/*
 * Decides which contactability blocks the new stay screen shows. dataModelUpdated debounces model
 * changes on a Handler. processDataModelUpdated then rebuilds the local blocks from the model and,
 * only when there are none, requests remote blocks from the API. A response replaces the remote
 * blocks. Listeners always receive a filtered copy of the shared currentBlocks, never the live
 * set. inProgressCall and inProgressRequest track the single outstanding call, so stale responses
 * and duplicate requests are dropped.
 */
package com.eltatra.android.ui.stay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import bolts.Task;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.eltatra.android.R;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.ContactabilityBlockResponse;
import com.eltatra.api.models.Pet;
import com.eltatra.api.requests.ContactabilityBlockRequest;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Manages the blocks that show in the new stay screen.
 */
class NewStayBlockHandler {

    private static final String TAG = "NewStayBlockHandler";

    /**
     * How long (in ms) a data model update is delayed before the blocks are recomputed.
     */
    private static final long UPDATE_DELAY = 200;

    /**
     * Listener for block changes.
     */
    interface BlockListener {
        /**
         * Receives the filtered copy built by filterBlocks, not the handler's live set.
         */
        void onBlock(Blocks blocks);
    }

    /**
     * Holds blocks in three insertion-ordered sets, local, hard and soft, plus the categories seen
     * and the blocks that are refused.
     */
    static class Blocks {

        /**
         * Blocks listed here are refused by addBlock; setBlockEnabled fills and empties it.
         */
        private Set<Block> disabledBlocks = new HashSet<>();
        /**
         * Only ever grows. Even removeBlock adds to it, so a category can stay listed after all
         * its blocks are gone.
         */
        private Set<BlockCategory> categories = Sets.newHashSet();
        private LinkedHashSet<Block> hardBlocks = new LinkedHashSet<>();
        private LinkedHashSet<Block> softBlocks = new LinkedHashSet<>();
        private LinkedHashSet<Block> localBlocks = new LinkedHashSet<>();

        /**
         * Holds the same set instances in the order local, hard, soft, so later changes to them
         * show here and fix the order of getBlocksInCategory.
         */
        private List<LinkedHashSet<Block>> allBlocks;

        Blocks() {
            allBlocks = Lists.newArrayList(localBlocks, hardBlocks, softBlocks);
        }

        /**
         * A block that is both local and hard goes to localBlocks, because isLocal is checked
         * first. Returns false when the block is disabled or already present.
         */
        boolean addBlock(final Block block) {
            if (disabledBlocks.contains(block)) {
                return false;
            }

            categories.add(block.category);
            if (block.isLocal) {
                return localBlocks.add(block);
            } else if (block.isHard) {
                return hardBlocks.add(block);
            } else {
                return softBlocks.add(block);
            }
        }

        Set<BlockCategory> getAllCategories() {
            return Sets.newHashSet(categories);
        }

        /**
         * Returns a new list, local blocks first, then hard, then soft, so callers can remove from
         * the sets while looping over it.
         */
        List<Block> getBlocksInCategory(final BlockCategory category) {
            List<Block> blocks = new ArrayList<>();
            for (LinkedHashSet<Block> list : allBlocks) {
                for (Block block : list) {
                    if (category.equals(block.category)) {
                        blocks.add(block);
                    }
                }
            }
            return blocks;
        }

        /**
         * Picks the set by the same flag test as addBlock, so a block is found only if its flags
         * match the ones it had when added.
         */
        boolean removeBlock(final Block block) {
            categories.add(block.category);
            if (block.isLocal) {
                return localBlocks.remove(block);
            } else if (block.isHard) {
                return hardBlocks.remove(block);
            } else {
                return softBlocks.remove(block);
            }
        }

        /**
         * Drops hard and soft blocks only; local blocks and the category set stay.
         */
        void removeRemoteBlocks() {
            hardBlocks.clear();
            softBlocks.clear();
        }
    }

    private Activity context;
    @Nullable
    private StayDataModel dataModel;
    private String currentMobileCta;
    private String currentRecoveryAction;
    private HashSet<BlockListener> listeners = new HashSet<>();
    private Blocks currentBlocks = new Blocks();
    private Handler handler;
    private Client client;
    private Provider<ApiKey> apiKey;
    private boolean remoteBlocksEnabled;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending update.
     */
    private Runnable delayDataModelUpdate = () -> processDataModelUpdated();

    /**
     * Identity of the latest call; a completion from any other task is ignored.
     */
    @Nullable
    private Task<ContactabilityBlockResponse> inProgressCall;
    @Nullable
    private ContactabilityBlockRequest inProgressRequest;

    NewStayBlockHandler(Activity context, Client client, Provider<ApiKey> apiKey, boolean remoteBlocksEnabled) {
        this.context = context;
        // The no-argument Handler binds to the current thread's Looper, so construction must
        // happen on a thread that has one.
        this.handler = new Handler();
        this.client = client;
        this.apiKey = apiKey;
        this.remoteBlocksEnabled = remoteBlocksEnabled;
        // Fills in the shared local blocks' text before any of them is shown.
        Block.updateDisplayText(context);
    }

    /**
     * Only clears the references. The task keeps running, but its result then fails the identity
     * check in startRemoteCall.
     */
    private void cancelRemoteCall() {
        inProgressCall = null;
        inProgressRequest = null;
    }

    /**
     * Builds a filtered copy of the blocks. Local hard blocks are always kept. When a remote hard
     * block exists, other non-hard blocks are dropped and the result ends at the first hard block.
     */
    private Blocks filterBlocks(Blocks before) {
        // Example: local no-pets block, remote hard block H, soft block S. Local hard blocks are
        // added, S is logged and dropped, and the scan stops at H.
        boolean hasHardBlock = !before.hardBlocks.isEmpty();

        Blocks newSections = new Blocks();
        // categories is a HashSet, so the order of sections is not insertion order, and it decides
        // which hard block ends the scan.
        for (BlockCategory section : before.categories) {
            // The category is copied even when none of its blocks survive.
            newSections.categories.add(section);
            List<Block> blocksForSection = before.getBlocksInCategory(section);
            for (Block block : blocksForSection) {
                if (block.isLocal && block.isHard) {
                    newSections.addBlock(block);
                } else if (hasHardBlock) {
                    if (block.isHard) {
                        newSections.addBlock(block);
                        // Returning here skips every category not yet visited, local blocks
                        // included.
                        return newSections;
                    } else {
                        LogManager.i(TAG, "filtered out non-hard block: " + block.message);
                    }
                } else {
                    newSections.addBlock(block);
                }
            }
        }
        return newSections;
    }

    /**
     * Every listener gets the same filtered instance.
     */
    private void notifyListeners() {
        Blocks newSections = filterBlocks(currentBlocks);
        for (BlockListener listener : listeners) {
            listener.onBlock(newSections);
        }
    }

    private void processDataModelUpdated() {
        boolean localChanged = updateLocalBlocks();

        // Remote blocks are requested only while no local block applies; otherwise stale remote
        // blocks are discarded.
        if (currentBlocks.localBlocks.isEmpty()) {
            tryStartRemoteCall(dataModel);
        } else {
            // Clearing here does not notify on its own; listeners hear only if the local blocks
            // also changed.
            currentBlocks.removeRemoteBlocks();
        }

        // Remote changes notify separately, through updateBlocksFromResponse or
        // tryStartRemoteCall.
        if (localChanged) {
            notifyListeners();
        }
    }

    private void startRemoteCall(ContactabilityBlockRequest request) {
        // Recorded first so an equal request arriving before completion is not sent again.
        inProgressRequest = request;
        inProgressCall = client.startGetContactabilityBlocks(request);
        inProgressCall.continueWith(task -> {
            // A newer call has replaced this one, so its outcome is dropped.
            if (task != inProgressCall) {
                return null;
            }

            // Clears the in-flight state, so a later request with the same content is sent again.
            cancelRemoteCall();

            if (!currentBlocks.localBlocks.isEmpty()) {
                // local blocks take precedence over remote results
                return null;
            }

            if (task.isFaulted()) {
                LogManager.e(TAG, "ignoring a failed call to the contactability api", task.getError());
            } else {
                updateBlocksFromResponse(task.getResult());
            }
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    private void tryStartRemoteCall(StayDataModel dataModel) {
        // No call without the feature flag or an API key.
        if (!remoteBlocksEnabled || apiKey.get() == null) {
            return;
        }

        // No call when the provider's url equals the API key's person.
        if (Objects.equal(dataModel.getProvider().url, apiKey.get().person)) {
            LogManager.i(TAG, "not making calls if being scheduled by provider.");
            return;
        }

        ContactabilityBlockRequest.Builder requestBuilder = new ContactabilityBlockRequest.Builder(apiKey.get());

        requestBuilder.setPerson(dataModel.getProvider());

        requestBuilder.setService(dataModel.getServiceType());

        for (Pet pet : dataModel.getPets()) {
            requestBuilder.addPet(pet);
        }

        // Recurring stays send weekdays; otherwise the service type and the dates are sent.
        if (dataModel.isShowingRecurring()) {
            requestBuilder.setDays(dataModel.getRecurringStayDays());
        } else {
            requestBuilder.setDates(dataModel.getServiceType(), dataModel.getDates());
        }

        ContactabilityBlockRequest request = requestBuilder.build(client.getApi());

        // if the data model no longer contains dates or pets,
        // clear the corresponding sections.
        if (request == null) {
            // This runs only while there are no local blocks, so what is removed here are remote
            // pets blocks.
            if (dataModel.getPets() != null && dataModel.getPets().size() == 0) {
                for (Block block : currentBlocks.getBlocksInCategory(BlockCategory.lookup("pets"))) {
                    currentBlocks.removeBlock(block);
                }
            }
            if (dataModel.getDates() == null || dataModel.getDates().isEmpty()) {
                for (Block block : currentBlocks.getBlocksInCategory(BlockCategory.lookup("availability"))) {
                    currentBlocks.removeBlock(block);
                }
            }
            // Notifies even when nothing was removed.
            notifyListeners();
        }
        // send a request only if there is something to send
        if (request != null && !Objects.equal(request, inProgressRequest)) {
            // A request equal to the one in flight is not resent.
            startRemoteCall(request);
        }
    }

    private void updateBlocksFromResponse(ContactabilityBlockResponse resp) {
        currentBlocks.removeRemoteBlocks();
        // Example: with a hard block reported and three blocks, the first becomes hard and the
        // other two soft; with none reported, all three are soft.
        boolean hasHardBlock = resp.hasHardBlock();
        for (ContactabilityBlockResponse.Block apiBlock : resp.getAllBlocks()) {
            Block block = new Block(apiBlock);
            block.setHard(hasHardBlock);
            currentBlocks.addBlock(block);
            // only the first block can be hard
            hasHardBlock = false;
        }

        // Stored even when null or empty; the getters then return their defaults.
        currentRecoveryAction = resp.getRecoveryAction();
        currentMobileCta = resp.getMobileCta();

        notifyListeners();
    }

    /**
     * Each check adds or removes one local block, and OR-assignment makes the result true if any
     * set changed.
     */
    private boolean updateLocalBlocks() {
        boolean stayChanged = false;
        // With no model the list stays empty, so the no-pets block is added.
        List<Pet> pets = new ArrayList<>();
        if (dataModel != null) {
            pets = dataModel.getPets();
        }
        if (pets == null || pets.isEmpty()) {
            stayChanged |= currentBlocks.addBlock(Block.LOCAL_NO_PETS_BLOCK);
        } else {
            stayChanged |= currentBlocks.removeBlock(Block.LOCAL_NO_PETS_BLOCK);
        }

        boolean hasDates = (dataModel.getDates() == null || dataModel.getDates().isEmpty()) == false;

        if (!hasDates) {
            stayChanged |= currentBlocks.addBlock(Block.LOCAL_NO_DATES_BLOCK);
        } else {
            stayChanged |= currentBlocks.removeBlock(Block.LOCAL_NO_DATES_BLOCK);
        }

        // Independent of the dates check, so the no-dates and no-days blocks can both be present.
        if (!dataModel.hasCompleteRecurringStayDays()) {
            stayChanged |= currentBlocks.addBlock(Block.LOCAL_NO_DAYS_BLOCK);
        } else {
            stayChanged |= currentBlocks.removeBlock(Block.LOCAL_NO_DAYS_BLOCK);
        }

        // Only a non-null empty phone adds the block; a null phone removes it.
        if (dataModel.getPhone() != null && dataModel.getPhone().isEmpty()) {
            stayChanged |= currentBlocks.addBlock(Block.LOCAL_NO_PHONE_BLOCK);
        } else {
            stayChanged |= currentBlocks.removeBlock(Block.LOCAL_NO_PHONE_BLOCK);
        }

        // A null or whitespace-only message adds the block.
        if (dataModel.getMessage() != null && !dataModel.getMessage().trim().isEmpty()) {
            stayChanged |= currentBlocks.removeBlock(Block.LOCAL_NO_MESSAGE_BLOCK);
        } else {
            stayChanged |= currentBlocks.addBlock(Block.LOCAL_NO_MESSAGE_BLOCK);
        }

        return stayChanged;
    }

    /**
     * Add a listener for contactability block changes.
     */
    void addListener(BlockListener listener) {
        listeners.add(listener);
    }

    /**
     * Tell the handler the model has been updated. With `force` set the update is processed
     * immediately, otherwise after UPDATE_DELAY.
     */
    void dataModelUpdated(StayDataModel model, final boolean force) {
        this.dataModel = model;
        // Drops any pending run, so a burst of updates within UPDATE_DELAY is processed once, with
        // the latest model.
        handler.removeCallbacks(delayDataModelUpdate);
        if (force) {
            // Runs synchronously on the calling thread.
            delayDataModelUpdate.run();
        } else {
            handler.postDelayed(delayDataModelUpdate, UPDATE_DELAY);
        }
    }

    Blocks getCurrentBlocks() {
        // Builds a fresh filtered copy on each call.
        return filterBlocks(currentBlocks);
    }

    String getCurrentMobileCta() {
        // Falls back to the localized refine-search string when the response gave no CTA.
        if (TextUtils.isEmpty(currentMobileCta)) {
            return context.getString(R.string.refine_search);
        }
        return currentMobileCta;
    }

    String getCurrentRecoveryAction() {
        if (TextUtils.isEmpty(currentRecoveryAction)) {
            return "rover://search/";
        } else {
            return currentRecoveryAction;
        }
    }

    /**
     * Gets a list of the local hard blocks.
     */
    List<Block> getLocalHardBlocks() {
        // Only local blocks are checked, and only those flagged hard are kept.
        return RoverLists.filter(currentBlocks.localBlocks, (it) -> it.isHard);
    }

    void removeListener(BlockListener listener) {
        listeners.remove(listener);
    }

    void setBlockEnabled(boolean enabled, Block block) {
        boolean removed = false;
        if (enabled) {
            // Enabling only lifts the refusal; the block returns on the next local update or
            // remote response.
            currentBlocks.disabledBlocks.remove(block);
        } else {
            currentBlocks.disabledBlocks.add(block);
            removed = currentBlocks.removeBlock(block);
        }

        // Only a disable that actually removed a block notifies listeners.
        if (removed) {
            notifyListeners();
        }
    }
}
